/*
 * Calls super.setView first to get PlayGame's layout and session setup. It then hides five tabs
 * and replaces the tab list, the codes and the adapter before onCreate wires them up.
 */
package com.evrenex.funway.activities;

import android.view.View;
import android.widget.TextView;

import com.evrenex.funway.adapters.DGameAdapter;

// PlayGame's screen for the gali/disawar markets: Single Digit (12) and Jodi (13), no session, slip in DGameAdapter.
public class PlayGame2 extends PlayGame {

    @Override
    protected void setView() {
        super.setView();
        for(TextView tab:new TextView[]{binding.stopbt1, binding.doubletopbt1, binding.tripletopbt1, binding.hstopbt1, binding.fstopbt1}){
            tab.setVisibility(View.GONE);
        }
        tabs=new TextView[]{binding.singletopbt1, binding.jtopbt1};
        codes=new int[]{12, 13};
        // Replaces the GameAdapter built by super.setView; onCreate attaches whichever adapter is
        // set when setView returns.
        adapter=new DGameAdapter(this,gamelist);
    }
}
