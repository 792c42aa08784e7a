/*
 * Places bids through PlayGame against the seeded backend. It checks the slip totals, the balance
 * shown and stored, and the history the backend reports. One test starts from the market list; the
 * others launch PlayGame directly, with an open time some minutes ahead or behind. Those tests
 * check refusals by the screen's own checks and by the backend.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.activities.MainActivity;
import com.evrenex.funway.activities.PlayGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bids on a main market through PlayGame, and the bids it or the backend refuses. */
public class BidTest extends AppTest {

    @Test
    public void slipEditedAndPlacedOnAnOpenMarketLowersTheBalance() throws Exception {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        MainActivity main = launch(MainActivity.class);
        RecyclerView markets = main.findViewById(R.id.recyclerview2);
        // The market list loads from the backend, so the test waits until all three seeded markets
        // appear.
        until(() -> markets.getAdapter().getItemCount() == 3);
        View milan = rowNamed(markets, "MILAN DAY");
        click(milan.findViewById(R.id.playgamebt1));
        // Robolectric records the next activity but does not start it, so PlayGame is launched
        // here with the intent MainActivity built.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayGame.class.getName(), intent.getComponent().getClassName());
        PlayGame play = launch(PlayGame.class, intent);
        assertEquals("MILAN DAY", play.getTitle().toString());
        AutoCompleteTextView session = play.findViewById(R.id.autocom3);
        assertEquals(2, session.getAdapter().getCount());
        assertEquals("Open", session.getText().toString());

        // Adds one row per tab: a 1-digit bid of 50, a 2-digit bid of 20 and a 3-digit bid of 30,
        // 100 points in three rows.
        addBid(play, R.id.singletopbt1, "5", "50");
        addBid(play, R.id.jtopbt1, "12", "20");
        addBid(play, R.id.stopbt1, "123", "30");
        assertTotals(play, "3", "100");

        RecyclerView slip = play.findViewById(R.id.recyclerview1);
        // Editing the first row from 50 to 40 gives 40 + 20 + 30 = 90. Deleting the second row
        // then gives 40 + 30 = 70 in two rows.
        click(row(slip, 0).findViewById(R.id.gamepoint1));
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        type(edit.findViewById(R.id.point1), "40");
        click(edit.findViewById(R.id.sendbt1));
        assertTotals(play, "3", "90");
        click(row(slip, 1).findViewById(R.id.gamedel1));
        assertTotals(play, "2", "70");
        // After the deletion, the 3-digit bid moves up to position 1.
        assertEquals("Single Patti (Open)", ((TextView) row(slip, 1).findViewById(R.id.gametype1)).getText().toString());

        click(play.findViewById(R.id.submitgame1));
        until(() -> dialogMessage().startsWith("Bids placed successfully. Ticket ID: "));
        // The 70 points come off the balance: 1000 - 70 = 930, both stored and shown, and the slip
        // is emptied.
        assertEquals("930", pref().getString("credit", null));
        assertEquals("930", ((TextView) play.findViewById(R.id.credit1)).getText().toString());
        assertTotals(play, "0", "0");
        String history = history();
        assertTrue(history, history.contains("\"market\":\"MILAN DAY\"") && history.contains("\"point\":\"70\""));
    }

    @Test
    public void refusedBidsShowTheirMessageAndPlaceNothing() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlayGame play = play("2", "MILAN DAY", 60);
        addBid(play, R.id.singletopbt1, "5", "5");
        // The screen refuses each of these before it enters the slip: points under the minimum,
        // then digits whose length does not match the tab.
        assertEquals("Minimum Bid is 10", dialogMessage());
        addBid(play, R.id.singletopbt1, "55", "50");
        assertEquals("Please enter a 1 digit number.", dialogMessage());
        addBid(play, R.id.jtopbt1, "1", "50");
        assertEquals("Please enter a 2 digit number.", dialogMessage());
        addBid(play, R.id.stopbt1, "12", "50");
        assertEquals("Please enter a 3 digit number.", dialogMessage());
        assertTotals(play, "0", "0");

        // 1001 passes the screen's checks and enters the slip; only the backend checks it against
        // the balance of 1000, on submit.
        addBid(play, R.id.singletopbt1, "5", "1001");
        assertRefused(play, "Insufficient balance");
        assertTotals(play, "1", "1001");

        // After the open time only Close is offered.
        PlayGame rajdhani = play("3", "RAJDHANI NIGHT", -30);
        AutoCompleteTextView session = rajdhani.findViewById(R.id.autocom3);
        assertEquals(1, session.getAdapter().getCount());
        assertEquals("Close", session.getText().toString());

        PlayGame kalyan = play("1", "KALYAN", -240);
        addBid(kalyan, R.id.singletopbt1, "5", "50");
        assertRefused(kalyan, "Market is closed");
    }

    private static void assertRefused(PlayGame play, String message) {
        click(play.findViewById(R.id.submitgame1));
        until(() -> dialogMessage().equals(message));
        // The balance stays at 1000 and the history stays empty, which holds only while nothing
        // has been placed earlier in the test.
        assertEquals("1000", pref().getString("credit", null));
        String history = history();
        assertTrue(history, history.contains("\"data\":[]"));
    }

    /** PlayGame with the extras CustomHchartAdapter gives it, for a market opening openIn minutes from now (within the day, as the stand-in keeps it). */
    private static PlayGame play(String id, String name, int openIn) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US);
        // Clamps the open time to today's 00:00:00..23:59:59. Near midnight the offset shrinks: at
        // 23:30:00 with openIn 60, it gives 11:59:59 PM, only 30 minutes ahead.
        Intent intent = new Intent().putExtra("id", id).putExtra("mrname", name)
                .putExtra("opentime", LocalTime.ofSecondOfDay(Math.max(0, Math.min(86399, LocalTime.now().toSecondOfDay() + openIn * 60))).format(f))
                .putExtra("gtime", LocalTime.now().format(f));
        return launch(PlayGame.class, intent);
    }

    private static void assertTotals(Activity play, String count, String total) {
        assertEquals(count, ((TextView) play.findViewById(R.id.totaltxt1)).getText().toString());
        assertEquals(total, ((TextView) play.findViewById(R.id.totaltxt5)).getText().toString());
    }

    /** The laid-out row at position i. */
    static View row(RecyclerView list, int i) {
        // Exact 1080 by 5000 px measuring and layout make the list bind its rows. A row falling
        // below 5000 px gets no holder, and the lookup throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.mrname)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    /** The user's bid history, asked of the backend stand-in as the history screen asks it. */
    static String history() {
        // Asks for user 1's history; stdate and endate carry literal text, not dates.
        String json = "{\"authCode\":\"YOUR_AUTH_CODE\",\"data_for\":\"get_history\",\"user_id\":\"1\","
                + "\"stdate\":\"Start Date\",\"endate\":\"End Date\"}";
        try {
            HttpURLConnection con = (HttpURLConnection) new URL("https://app.example/ion3/action.php").openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            try (OutputStream os = con.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = con.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            // An error status also raises IOException here and fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void slipRefusesPointsThatAreNoInt() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlayGame play = play("2", "MILAN DAY", 60);
        addBid(play, R.id.singletopbt1, "5", "50");
        // 99999999999 is beyond int range and 12.5 is no integer; the dialog refuses both and the
        // row keeps its 50 points.
        assertEditRefused(play, "99999999999", "12.5");
        assertTotals(play, "1", "50");
        // The same out-of-range number as a new bid is refused as under the minimum.
        addBid(play, R.id.singletopbt1, "6", "99999999999");
        assertEquals("Minimum Bid is 10", dialogMessage());
        assertTotals(play, "1", "50");
    }

    /** Edits the first slip row's points to each value in turn: each is refused and the dialog stays. */
    static void assertEditRefused(Activity play, String... values) {
        click(row(play.findViewById(R.id.recyclerview1), 0).findViewById(R.id.gamepoint1));
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        for (String value : values) {
            type(edit.findViewById(R.id.point1), value);
            click(edit.findViewById(R.id.sendbt1));
            // String.valueOf turns a missing error into "null", so the assertion fails with a
            // readable message.
            assertEquals("Minimum Bid is 10", String.valueOf(((TextView) edit.findViewById(R.id.point1)).getError()));
            assertTrue(edit.isShowing());
        }
    }
}
