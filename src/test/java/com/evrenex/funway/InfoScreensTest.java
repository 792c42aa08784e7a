/*
 * Checks the screens that show backend pages or stored rates. ChartView and KalyanOtc load
 * WebViews, and the URL each one loaded is read from its shadow. The KalyanOtc page is also
 * fetched over a real connection so its content can be checked, because the shadow WebView records
 * the URL without loading it. GameRates is checked line by line for its names and rates.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evrenex.funway.activities.ChartView;
import com.evrenex.funway.activities.GameRates;
import com.evrenex.funway.activities.KalyanOtc;
import com.evrenex.funway.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The backend's pages in ChartView and KalyanOtc, and the rates in GameRates. */
public class InfoScreensTest extends AppTest {

    /** The URL the screen's WebView loaded (held as its shadow: see HistoryTest). */
    private static String loaded(Activity screen) {
        ShadowWebView web = Shadow.extract(screen.findViewById(R.id.chartweb1));
        return web.getLastLoadedUrl();
    }

    @Test
    public void chartShowsItsUrlUnderTheMarketName() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        String url = "https://app.example/ion3/chart.php?id=2";
        ChartView chart = launch(ChartView.class, new Intent().putExtra("mrname", "MILAN DAY CHART").putExtra("charturl", url));
        assertEquals("MILAN DAY CHART", chart.getTitle().toString());
        // The chart loads exactly the URL passed in the "charturl" extra.
        assertEquals(url, loaded(chart));
    }

    @Test
    public void kalyanOtcShowsTheUsersPageWithTheKalyanResult() throws Exception {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        KalyanOtc otc = launch(KalyanOtc.class);
        String url = loaded(otc);
        // The page URL carries the logged-in user's id as usrid.
        assertEquals("https://app.example/ion3/kalyan_otc.php?usrid=1", url);
        String page;
        // The stream is opened straight from the URL and closed by try-with-resources.
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("KALYAN OTC") && page.contains("255-2") && page.contains("2-679")
                && page.contains("255-22-679"));
    }

    @Test
    public void gameRatesShowTheRatesTheHomeFetchStored() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        // GameRates is launched only after MainActivity has run, so it reads what that activity
        // left stored.
        launch(MainActivity.class);
        GameRates rates = launch(GameRates.class);
        // Names and values are two parallel newline-separated texts, so line i of one belongs to
        // line i of the other.
        String[] names = ((TextView) rates.findViewById(R.id.single1)).getText().toString().split("\n");
        String[] values = ((TextView) rates.findViewById(R.id.jodi1)).getText().toString().split("\n");
        assertEquals(13, names.length);
        assertEquals(13, values.length);
        assertEquals("Single Digit", names[0]);
        assertEquals("10 KA 95", values[0]);
        assertEquals("Full Sangam", names[6]);
        assertEquals("10 KA 100000", values[6]);
        assertTrue(names[12], names[12].endsWith("Jodi"));
        assertEquals("10 KA 950", values[12]);
    }
}
