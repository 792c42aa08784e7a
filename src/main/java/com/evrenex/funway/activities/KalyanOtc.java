/*
 * Gives ChartView a fixed title and a page address that carries the stored usrid, or "0" when no
 * user is stored.
 */
package com.evrenex.funway.activities;

// ChartView's screen for the backend's Kalyan OTC page of the logged-in user
public class KalyanOtc extends ChartView {
    @Override
    protected String getPageTitle(){
        return "KALYAN OTC";
    }

    @Override
    protected String getPageUrl(){
        return "https://app.example/ion3/kalyan_otc.php?usrid="+getSharedPreferences("MyPref",MODE_PRIVATE).getString("usrid","0");
    }
}
