/*
 * Checks the main screen's market list, balance, notices, home boxes and drawer, and the
 * results-only HomeActivity, against BackendStub. row() finds a market's row by its name after
 * letting a frame pass. loaded() treats "no loading dialog showing" as done, and assertAbout()
 * compares times displayed by the screen with now plus a number of minutes. The drawer test walks
 * every item in order, reading the nav host's primary fragment after each tap. The last tests
 * cover a fab tap with no home data and an activity rebuilt while its fetch is still pending.
 */
package com.evrenex.funway;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrenex.funway.activities.Deposit;
import com.evrenex.funway.activities.GameRates;
import com.evrenex.funway.activities.HomeActivity;
import com.evrenex.funway.activities.KalyanOtc;
import com.evrenex.funway.activities.MainActivity;
import com.evrenex.funway.activities.PlayGali;
import com.evrenex.funway.activities.PlayGame;
import com.evrenex.funway.activities.PlaySline;
import com.evrenex.funway.activities.WithdrawD;
import com.evrenex.funway.ui.history.HistoryFragment;
import com.evrenex.funway.ui.home.HomeFragment;
import com.evrenex.funway.ui.howtoplay.HowToPlayFragment;
import com.evrenex.funway.ui.notice.NoticeFragment;
import com.evrenex.funway.ui.pointtable.PointtableFragment;
import com.evrenex.funway.ui.profile.ProfileFragment;
import com.evrenex.funway.ui.profit.ProfitFragment;
import com.evrenex.funway.ui.refer.ReferFragment;
import com.evrenex.funway.ui.settings.SettingsFragment;
import com.evrenex.funway.ui.winning.WinningFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: market list, balance, notice, its boxes and drawer; and the results-only home. */
public class MainScreenTest extends AppTest {

    @Test
    public void marketListShowsMarketsBalanceAndNoticeAndOpensOnlyOpenMarkets() throws Exception {
        // The session balance is "5", yet the screen must show 1000, so the shown balance comes
        // from fetched data.
        loggedIn(USER, "Ravi Kumar", "5", "yes");
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerview2);
        // All three markets must be counted and the last one's row must be laid out before rows
        // are read.
        until(() -> list.getAdapter().getItemCount() == 3 && row(list, "RAJDHANI NIGHT") != null);

        assertEquals("255-22-679", text(row(list, "KALYAN"), R.id.resultankid));
        assertEquals("Bet Closed", text(row(list, "KALYAN"), R.id.playgamebt1));
        assertEquals("370-0", text(row(list, "RAJDHANI NIGHT"), R.id.resultankid));
        View milan = row(list, "MILAN DAY");
        // A market with no result shows stars and offers play.
        assertEquals("***-**-***", text(milan, R.id.resultankid));
        assertEquals("Play Game", text(milan, R.id.playgamebt1));
        // Open and close times are about 60 and 120 minutes from now.
        assertAbout(60, text(milan, R.id.ltime1));
        assertAbout(120, text(milan, R.id.rtime1));

        assertEquals("Ravi Kumar", text(main.findViewById(R.id.nav_view), R.id.usrtxtview1));
        assertEquals("1000 Points", text(main.findViewById(R.id.nav_view), R.id.pointsnav_txt1));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("1000", text(toolbar.getMenu().findItem(R.id.credmenu1).getActionView(), R.id.credit1));

        assertEquals(View.VISIBLE, main.findViewById(R.id.hometopnotibox1).getVisibility());
        assertEquals("Withdrawals are processed within 24 hours.", text(main.getWindow().getDecorView(), R.id.hometopnoti1));
        TextView top = main.findViewById(R.id.toptxt1);
        assertEquals("Play responsibly. Results are updated live.", top.getText().toString());
        // A TextView's marquee scrolls only while the view is selected.
        assertTrue(top.isSelected());

        click(milan.findViewById(R.id.playgamebt1));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayGame.class.getName(), play.getComponent().getClassName());
        assertEquals("2", play.getStringExtra("id"));
        assertEquals("MILAN DAY", play.getStringExtra("mrname"));
        // The times are passed as hh:mm:ss with AM or PM.
        assertTrue(play.getStringExtra("opentime").matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        assertTrue(play.getStringExtra("gtime").matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        click(row(list, "KALYAN").findViewById(R.id.playgamebt1));
        // A closed market's button starts nothing.
        assertNull(started(main));
    }

    @Test
    public void eachHomeBoxAndTheFabOpenTheirScreens() throws Exception {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        MainActivity main = launch(MainActivity.class);
        // The boxes are only tapped once no loading dialog shows and the list has at least one
        // market.
        until(() -> loaded() && ((RecyclerView) main.findViewById(R.id.recyclerview2)).getAdapter().getItemCount() > 0);
        int[] boxes = {R.id.deposit1, R.id.deposit2, R.id.withdraw1, R.id.withdraw2, R.id.kalotc1, R.id.kalotc2,
                R.id.playgali1, R.id.playstr1};
        Class<?>[] screens = {Deposit.class, Deposit.class, WithdrawD.class, WithdrawD.class, KalyanOtc.class,
                KalyanOtc.class, PlayGali.class, PlaySline.class};
        for (int i = 0; i < boxes.length; i++) {
            click(main.findViewById(boxes[i]));
            assertEquals(screens[i], started(main));
        }
        for (int box : new int[]{R.id.grlink1, R.id.grlink2, R.id.fab1}) {
            click(main.findViewById(box));
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Both group links open the group page, and only the fab opens the contact page, each
            // as ACTION_VIEW.
            assertEquals(box == R.id.fab1 ? "https://app.example/ion3/contact.php" : "https://app.example/ion3/group.php",
                    view.getDataString());
        }
    }

    @Test
    public void everyDrawerItemOpensItsScreenAndBackOnTheListAsksToExit() throws Exception {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        MainActivity main = launch(MainActivity.class);
        until(MainScreenTest::loaded);
        NavigationView nav = main.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_profile, R.id.nav_noticeboard, R.id.nav_pointtable, R.id.nav_winning, R.id.nav_history,
                R.id.nav_profit, R.id.nav_refer, R.id.nav_howtoplay, R.id.nav_settings, R.id.nav_home};
        Class<?>[] screens = {ProfileFragment.class, NoticeFragment.class, PointtableFragment.class, WinningFragment.class,
                HistoryFragment.class, ProfitFragment.class, ReferFragment.class, HowToPlayFragment.class,
                SettingsFragment.class, HomeFragment.class};
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        for (int i = 0; i < items.length; i++) {
            // Every item must be visible in the drawer before it is tapped.
            assertTrue(nav.getMenu().findItem(items[i]).isVisible());
            assertTrue(nav.getMenu().performIdentifierAction(items[i], 0));
            settle();
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (shown instanceof HowToPlayFragment) { // the page loads as a WebView would
                WebView web = shown.getView().findViewById(R.id.howtoplayweb1);
                assertEquals("https://service.example/ion3/howtoplay.php", shadowOf(web).getLastLoadedUrl());
                // The shadow never finishes a page, so the page-finished handling is called by
                // hand, as a real load would trigger it.
                shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            }
            // Each screen's loading dialog must close before the next item is tapped.
            until(MainScreenTest::loaded);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.isVisible());
        }
        assertTrue(nav.getMenu().findItem(R.id.nav_game_rates).isVisible());
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_game_rates, 0));
        settle();
        // Game rates starts an activity instead of showing a fragment.
        assertEquals(GameRates.class, started(main));

        main.onBackPressed();
        settle();
        // Back on the home list shows an exit question instead of closing.
        assertEquals("Do You Really Want To Exit From App?", dialogMessage());
    }

    @Test
    public void resultsOnlyHomeListsResultsAndRefreshesOnSwipe() throws Exception {
        // This user has the "no" flag and opens HomeActivity.
        loggedIn(VIEWER, "Asha Verma", "50", "no");
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recyclerview2);
        until(() -> row(list, "MILAN DAY") != null);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("255-22-679", text(row(list, "KALYAN"), R.id.resultankid));
        assertEquals("***-**-***", text(row(list, "MILAN DAY"), R.id.resultankid));
        assertAbout(60, text(row(list, "MILAN DAY"), R.id.ltime1));

        // The result is declared before the pull, so only the refresh can bring it to the list.
        BackendStub.declareResult("2", "140-5");
        SwipeRefreshLayout swipe = home.findViewById(R.id.swiperefresh1);
        pull(swipe);
        until(() -> "140-5".equals(text(row(list, "MILAN DAY"), R.id.resultankid)));
        // Refreshing stops once the new data is shown.
        assertFalse(swipe.isRefreshing());
    }

    /** Drags a finger down the list, as a user pulls to refresh. */
    private static void pull(SwipeRefreshLayout swipe) {
        // All events share down time t. Moves run from y = 30 to 390 in 30 px steps (13 of them),
        // and the up event is sent at y = 400.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 400; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        // The drag must carry the layout into refreshing before the listener can be handed over.
        assertTrue(swipe.isRefreshing());
        // Robolectric's legacy graphics run the spinner's animation without View.onAnimationEnd,
        // where the spinner hands over to the refresh listener.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // The spinner is the ImageView child, and onAnimationEnd is called on it by
            // reflection.
            if (swipe.getChildAt(i) instanceof ImageView) ReflectionHelpers.callInstanceMethod(swipe.getChildAt(i), "onAnimationEnd");
        }
    }

    /** No "Loading..." dialog left showing. */
    private static boolean loaded() {
        // The frame lets posted dismissals run before the dialogs are checked.
        frame();
        return noLoadingDialogShows();
    }

    /** Lets a frame pass so the lists lay out their rows. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static View row(RecyclerView list, String market) {
        // The frame lets new rows lay out. A market whose row is not laid out yields null, which
        // until() treats as not ready.
        frame();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (market.equals(text(list.getChildAt(i), R.id.mrname))) return list.getChildAt(i);
        }
        return null;
    }

    /** The shown time is about the given minutes from now (the stand-in's times are relative). */
    private static void assertAbout(int minutes, String shown) {
        // The pattern is parsed in US locale so that "AM" and "PM" parse whatever the default
        // locale.
        LocalTime at = LocalTime.parse(shown, DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        // The expected time is capped at 23:59:59 (86 399 s). At 23:30 plus 60 minutes that gives
        // 86 399, not 88 200; a 120 s difference is allowed.
        int want = Math.min(86399, LocalTime.now().toSecondOfDay() + minutes * 60);
        assertTrue(shown, Math.abs(at.toSecondOfDay() - want) <= 120);
    }

    @Test
    public void theFabBeforeAnyHomeFetchDoesNotCrash() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        // The backend is stopped before the launch, so the fab is tapped with no home data at all.
        BackendStub.stop();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.fab1));
    }

    @Test
    public void rotatingWhileTheMarketListLoadsShowsItAgain() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        // The activity is created and started but not resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start();
        sleep(500); // the list's fetch answers; its posts run only after the rotation
        main.recreate();
        RecyclerView list = main.get().findViewById(R.id.recyclerview2);
        // The rebuilt activity's list must still fill with all three markets.
        until(() -> list.getAdapter().getItemCount() == 3);
    }
}
