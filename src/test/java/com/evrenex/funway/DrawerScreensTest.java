/*
 * Drives the drawer screens of MainActivity under Robolectric against BackendStub, then checks
 * what their lists, totals, colours and dialogs show. Small helpers open a drawer item, wait for
 * the loading dialog to go, fill the two date fields and tap Submit. They read RecyclerView rows
 * as "|"-joined cell texts, so a whole list compares as one string. Tests that need data first
 * create it through other screens, such as a withdrawal request, bids or a declared result, and
 * only then open the drawer screen, because the screen shows what the backend holds when it
 * fetches. The last tests cover lifecycle cases: destroying a screen just after Submit, and
 * tapping Submit twice.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.activities.MainActivity;
import com.evrenex.funway.activities.PlayGame;
import com.evrenex.funway.activities.WithdrawD;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's list and info screens, each opened from MainActivity's drawer as user 1. */
public class DrawerScreensTest extends AppTest {
    /**
     * Both dates are computed once, when the class loads, in the dd-MM-yyyy form that the date
     * fields take.
     */
    static final String TODAY = day(0), YESTERDAY = day(-1);
    /**
     * These match the format that colour() returns: eight lowercase hex digits with alpha first,
     * so an opaque 0xFF4CAF50 reads "#ff4caf50".
     */
    static final String GREEN = "#ff4caf50", RED = "#ffff0000";

    /**
     * The offset counts days. It is multiplied as a long by 86 400 000 ms, so day(-1) is this
     * instant minus 24 hours, formatted in the default time zone.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    /**
     * The session values are set before the launch, so the new activity starts from them.
     */
    private static MainActivity main() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        return launch(MainActivity.class);
    }

    /**
     * performIdentifierAction returns false when no menu item handles the id, so the assert
     * catches an item missing from the drawer. settle() then lets the navigation posted by the tap
     * run.
     */
    static void drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        settle();
    }

    private static String colour(View parent, int id) {
        // getCurrentTextColor returns a signed ARGB int. %08x prints its unsigned bits, so colours
        // with a high alpha still come out as eight digits, e.g. "#ffff0000".
        return String.format("#%08x", ((TextView) parent.findViewById(id)).getCurrentTextColor());
    }

    /** Each shown row of the screen's list, as its cells' texts joined by "|". */
    private static List<String> rows(Activity a, int list, int... cells) {
        RecyclerView rv = a.findViewById(list);
        // A RecyclerView creates child views only after measure and layout, so an exact 1080x1920
        // pass makes the rows that fit in that area exist without a real frame.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            // Cells are read in the order the caller passes their ids, giving strings such as
            // "Withdrawal|PAYTM|Pending|250".
            for (int cell : cells) texts.add(text(rv.getChildAt(i), cell));
            rows.add(TextUtils.join("|", texts));
        }
        return rows;
    }

    private static List<String> pointRows(Activity a) {
        // The cell order is type, payment method, status and points.
        return rows(a, R.id.recyclerviewpoint1, R.id.deptype1, R.id.pmethod2, R.id.depstatus1, R.id.deppoint1);
    }

    /** Opens the point table from the drawer; it first loads without date bounds. */
    static List<String> pointTable(MainActivity main) {
        drawer(main, R.id.nav_pointtable);
        // The rows are read only after the first fetch's dialog has closed, so they are that
        // fetch's rows.
        loaded();
        return pointRows(main);
    }

    /** Waits until the screen's loading dialog has gone (the user cannot tap under it). */
    private static void loaded() {
        // This is true when the latest dialog is not a ProgressDialog, or when it is one that is
        // no longer showing. A later dialog of another kind therefore also counts as loaded.
        until(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Sets the date fields as the picker does and taps Submit. */
    private static void pick(Activity a, String start, String end) {
        // The waits before and after Submit bracket one fetch, so the rows read after pick() come
        // from this date range.
        loaded();
        type(a.findViewById(R.id.stdate1), start);
        type(a.findViewById(R.id.endate1), end);
        click(a.findViewById(R.id.sub1));
        loaded();
    }

    /** Places one Open single-digit bid of 20 points on MILAN DAY through the bid screen. */
    private static void bid(String digit) {
        // Market id "2" is the id that declareResult("2", ...) settles in
        // winningsAndProfitShowDeclaredResult.
        Intent in = new Intent().putExtra("id", "2").putExtra("mrname", "MILAN DAY")
                .putExtra("gtime", "01:00:00 AM").putExtra("opentime", "11:59:00 PM");
        PlayGame play = launch(PlayGame.class, in);
        addBid(play, R.id.singletopbt1, digit, "20");
        click(play.findViewById(R.id.submitgame1));
        // Waiting for the success dialog means the bid is stored before the caller goes on.
        until(() -> dialogMessage().startsWith("Bids placed successfully."));
    }

    @Test
    public void pointTableNeedsDatesAndListsTodaysRequests() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        // A 250-point withdrawal by PAYTM is placed first, so the point table has exactly one row
        // to show.
        WithdrawD wd = launch(WithdrawD.class);
        type(wd.findViewById(R.id.pmethod1), "PAYTM");
        type(wd.findViewById(R.id.points1), "250");
        click(wd.findViewById(R.id.withdraw1));
        until(() -> dialogMessage().equals("Withdrawal Request Successfully Completed."));

        MainActivity main = main();
        assertEquals("[Withdrawal|PAYTM|Pending|250]", pointTable(main).toString());
        // With both dates empty, the start date is reported first. With only the start date set,
        // the end date is reported next.
        click(main.findViewById(R.id.sub1));
        assertEquals("Please Select Start Date", dialogMessage());
        type(main.findViewById(R.id.stdate1), TODAY);
        click(main.findViewById(R.id.sub1));
        assertEquals("Please Select End Date", dialogMessage());
        pick(main, TODAY, TODAY);
        assertEquals("[Withdrawal|PAYTM|Pending|250]", pointRows(main).toString());
        // The date cell only has to begin with today's date; anything after it is not checked.
        assertTrue(text(main.findViewById(R.id.recyclerviewpoint1), R.id.depdate1).startsWith(TODAY));
        pick(main, YESTERDAY, YESTERDAY);
        // A range of yesterday excludes today's request, so the list comes back empty.
        assertEquals("[]", pointRows(main).toString());
    }

    @Test
    public void winningsAndProfitShowDeclaredResult() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        // Two bids of 20 points go on different digits, and the declared result then settles both
        // bids on market 2.
        bid("6");
        bid("5");
        BackendStub.declareResult("2", "123-6");

        MainActivity main = main();
        drawer(main, R.id.nav_winning);
        pick(main, TODAY, TODAY);
        // One row shows the 20-point stake. The other shows 190, which is 20 * 95 / 10 at the "10
        // KA 95" single-digit rate.
        assertEquals("[MILAN DAY|20, MILAN DAY|190]", rows(main, R.id.recyclerview2, R.id.gamemarket1, R.id.gamepoint1).toString());
        RecyclerView won = main.findViewById(R.id.recyclerview2);
        // The 20 row's colour differs from the green of the 190 row.
        assertEquals("#ffed2819", colour(won.getChildAt(0), R.id.gamepoint1));
        assertEquals(GREEN, colour(won.getChildAt(1), R.id.gamepoint1));
        // The total is 190, the won amount alone.
        assertEquals("190", text(main.getWindow().getDecorView(), R.id.totg1));
        pref().edit().putString("usrid", "99").commit(); // the server answers "Invalid user": no rows, no total
        pick(main, YESTERDAY, YESTERDAY);
        assertEquals("[]", rows(main, R.id.recyclerview2, R.id.gamemarket1).toString());
        // With no rows the total resets to "0", not to the earlier 190.
        assertEquals("0", text(main.getWindow().getDecorView(), R.id.totg1));
        // usrid is restored so that the profit screen queries as user 1 again.
        pref().edit().putString("usrid", USER).commit();

        drawer(main, R.id.nav_profit);
        pick(main, TODAY, TODAY);
        RecyclerView profit = main.findViewById(R.id.recyclerviewpoint1);
        // 40 is the two 20-point bids, 190 the win, and 150 = 190 - 40.
        assertEquals("[" + TODAY + "|40|190|150]",
                rows(main, R.id.recyclerviewpoint1, R.id.gamedate1, R.id.totgame1, R.id.totwin1, R.id.proftxt1).toString());
        assertEquals(GREEN, colour(profit.getChildAt(0), R.id.proftxt1));
        View screen = main.getWindow().getDecorView();
        // The screen totals show one decimal place ("40.0"), unlike the row cells.
        assertEquals("40.0|190.0|150.0", text(screen, R.id.totg1) + "|" + text(screen, R.id.totw1) + "|" + text(screen, R.id.pamt1));
        assertEquals(GREEN, colour(screen, R.id.pamt1));
        pick(main, YESTERDAY, YESTERDAY);
        assertEquals("[]", rows(main, R.id.recyclerviewpoint1, R.id.gamedate1).toString());
        assertEquals("0.0", text(screen, R.id.pamt1));
        // A profit of 0.0 shows in red, so green is not used for zero.
        assertEquals(RED, colour(screen, R.id.pamt1));
    }

    @Test
    public void referNoticeAndHowToPlayShowTheBackendsContent() {
        MainActivity main = main();
        drawer(main, R.id.nav_refer);
        // The referral id shown is the logged-in user's id, "1".
        assertEquals("REFFERAL ID  :  1", text(main.getWindow().getDecorView(), R.id.refid1));
        assertEquals("Share your referral ID 1 with friends and earn points when they join.",
                text(main.getWindow().getDecorView(), R.id.topmsg1));
        assertEquals("[Asha Verma joined with your ID|01-03-2024 10:15 AM]",
                rows(main, R.id.recyclerviewpoint1, R.id.refname1, R.id.refreg1).toString());
        click(main.findViewById(R.id.sharebt));
        // The share button starts an activity whose data is the backend's contact page.
        assertEquals("https://app.example/ion3/contact.php", shadowOf(main).getNextStartedActivity().getDataString());

        drawer(main, R.id.nav_noticeboard);
        // trim() ignores any whitespace around the notice text.
        assertEquals("Notice: results are declared at the close time of each market.",
                text(main.getWindow().getDecorView(), R.id.single1).trim());

        drawer(main, R.id.nav_howtoplay);
        WebView web = main.findViewById(R.id.howtoplayweb1);
        // The shadow records the URL handed to the WebView, and the assert compares that recorded
        // URL.
        assertEquals("https://service.example/ion3/howtoplay.php", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void printerSettingsAreSavedAndShownAgain() {
        MainActivity main = main();
        drawer(main, R.id.nav_settings);
        click(main.findViewById(R.id.save1));
        // Saving with the fields empty reports the printer name first.
        assertEquals("Please Enter Printer Name.", dialogMessage());
        type(main.findViewById(R.id.printername1), "Counter 1");
        type(main.findViewById(R.id.connmode1), "USB");
        type(main.findViewById(R.id.papersize1), "PRC - 2");
        click(main.findViewById(R.id.save1));
        assertEquals("Printer Settings Successfully Saved.", dialogMessage());

        // A new MainActivity shows the saved values, so they are kept beyond the activity that
        // saved them.
        MainActivity again = launch(MainActivity.class);
        drawer(again, R.id.nav_settings);
        View screen = again.getWindow().getDecorView();
        assertEquals("Counter 1|USB|PRC - 2",
                text(screen, R.id.printername1) + "|" + text(screen, R.id.connmode1) + "|" + text(screen, R.id.papersize1));
    }

    @Test
    public void referWithoutNetworkSaysSoAndShareWaitsForTheLink() {
        MainActivity main = main();
        // The backend is stopped after the home screen has loaded but before the refer screen
        // fetches.
        BackendStub.stop();
        drawer(main, R.id.nav_refer);
        loaded();
        assertEquals("Unable to connect. Please try again.", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.sharebt));
        // With no link fetched, the share button starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void closingAScreenJustAfterSubmitDoesNotCrash() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        for (int item : new int[] {R.id.nav_winning, R.id.nav_pointtable, R.id.nav_profit}) {
            // An ActivityController is used so that each screen can be destroyed on demand.
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            drawer(screen.get(), item);
            loaded();
            type(screen.get().findViewById(R.id.stdate1), TODAY);
            type(screen.get().findViewById(R.id.endate1), TODAY);
            assertTrue(screen.get().findViewById(R.id.sub1).performClick());
            screen.pause().stop().destroy(); // before the loading dialog shows
            // The real sleep lets the fetch thread answer. settle() then runs its posted results
            // against the destroyed activity, and the pass fails if any of that throws.
            sleep(300);
            settle();
        }
    }

    @Test
    public void submitTappedTwiceClosesBothLoadingDialogs() {
        for (int item : new int[] {R.id.nav_winning, R.id.nav_pointtable, R.id.nav_profit}) {
            MainActivity main = main();
            drawer(main, item);
            loaded();
            type(main.findViewById(R.id.stdate1), TODAY);
            type(main.findViewById(R.id.endate1), TODAY);
            assertTrue(main.findViewById(R.id.sub1).performClick());
            // The second tap queues a second fetch before the first has shown its dialog.
            assertTrue(main.findViewById(R.id.sub1).performClick());
            settle();
            // Both fetches' dialogs must end up dismissed, not just the latest one.
            assertTrue(noLoadingDialogShows());
        }
    }
}
