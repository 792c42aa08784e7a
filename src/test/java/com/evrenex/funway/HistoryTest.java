/*
 * Places a two-bid slip through PlayGame, then follows it into the history list, GameDetails, a
 * declared win, the payment mark and the print page. historyRow() launches a new MainActivity each
 * time and reads the first row of its history fragment, so calling it again after a backend change
 * shows the new state. The activity is passed back through a one-element array so the caller can
 * check what that activity started. Each step depends on the one before it: the ticket id read
 * from the success message is matched in the history row and in the print URL.
 */
package com.evrenex.funway;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.activities.GameDetails;
import com.evrenex.funway.activities.MainActivity;
import com.evrenex.funway.activities.PlayGame;
import com.evrenex.funway.activities.PrintGame;
import com.evrenex.funway.ui.history.HistoryFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A slip placed through PlayGame in the bid history, its details, its win, payment and print page. */
public class HistoryTest extends AppTest {

    /** The first row of nav_history, opened from the drawer of a fresh MainActivity. */
    private static View historyRow(MainActivity[] main) {
        // A fresh activity on every call means the history is fetched again.
        main[0] = launch(MainActivity.class);
        assertTrue(((NavigationView) main[0].findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0));
        settle();
        // The primary navigation fragment of the nav host is the destination being shown.
        Fragment shown = main[0].getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof HistoryFragment);
        RecyclerView list = shown.getView().findViewById(R.id.recyclerview2);
        // Exactly one slip, the one just placed, must be in the history.
        assertEquals(1, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }


    @Test
    public void slipInHistoryWinsIsPaidAndPrints() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlayGame play = launch(PlayGame.class, new Intent().putExtra("id", "2").putExtra("mrname", "MILAN DAY")
                .putExtra("gtime", "10:00:00 AM").putExtra("opentime", "11:00:00 AM"));
        addBid(play, R.id.singletopbt1, "5", "10");
        addBid(play, R.id.stopbt1, "123", "20");
        click(play.findViewById(R.id.submitgame1));
        String msg = dialogMessage();
        assertTrue(msg, msg.startsWith("Bids placed successfully. Ticket ID: "));
        // The ticket id is the last space-separated word of the success message.
        String tick = msg.substring(msg.lastIndexOf(' ') + 1);

        MainActivity[] main = new MainActivity[1];
        View row = historyRow(main);
        assertEquals("MILAN DAY", text(row, R.id.gamemarket1));
        // 10 + 20 = 30, the points of both bids on the slip.
        assertEquals("30", text(row, R.id.gamepoint1));
        assertEquals("Slip No. " + tick, text(row, R.id.slipno1));
        // Before any result the win field is empty.
        assertEquals("", text(row, R.id.wontxt1));
        click(row.findViewById(R.id.hislistid1));
        Intent details = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(GameDetails.class.getName(), details.getComponent().getClassName());

        GameDetails slip = launch(GameDetails.class, details);
        RecyclerView bids = slip.findViewById(R.id.recyclerview3);
        assertEquals(2, bids.getAdapter().getItemCount());
        assertEquals("Single Digit", text(bids.findViewHolderForAdapterPosition(0).itemView, R.id.gametype1));
        assertEquals("123", text(bids.findViewHolderForAdapterPosition(1).itemView, R.id.gamedigit1));
        assertEquals("30", text(slip.getWindow().getDecorView(), R.id.totaltxt1));
        assertEquals(View.GONE, slip.findViewById(R.id.wontb1).getVisibility());

        BackendStub.declareResult("2", "140-5");   // the open digit 5: Single Digit wins 10 * 95 / 10
        // historyRow() fetches again, so the row now reflects the declared result.
        assertEquals("Won : 95", text(historyRow(main), R.id.wontxt1));
        // GameDetails is relaunched with the same intent to read the slip after the result.
        slip = launch(GameDetails.class, details);
        assertEquals(View.VISIBLE, slip.findViewById(R.id.wontb1).getVisibility());
        assertEquals("95", text(slip.getWindow().getDecorView(), R.id.wontxt1));
        assertEquals("", text(slip.getWindow().getDecorView(), R.id.paidtxt1));
        // Marking the slip paid changes both the details screen and a freshly fetched history row.
        click(slip.findViewById(R.id.paid1));
        assertEquals("Paid", text(slip.getWindow().getDecorView(), R.id.paidtxt1));
        assertEquals("Paid", text(historyRow(main), R.id.paytxt1));

        click(slip.findViewById(R.id.printgame1));
        Intent print = shadowOf(slip).getNextStartedActivity();
        // typed as the shadow: a WebView in this class's code, loaded before the first HTTPS call, breaks the JDK's TLS set-up
        ShadowWebView page = Shadow.extract(launch(PrintGame.class, print).findViewById(R.id.webView));
        // The print page is loaded with the ticket id as gameid.
        assertTrue(page.getLastLoadedUrl().contains("print.php?gameid=" + tick));
    }
}
