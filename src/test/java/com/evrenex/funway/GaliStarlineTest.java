/*
 * Exercises the gali and starline screens against BackendStub. It covers PlayGali's two market
 * lists, its digit reels and slot image, PlaySline's slot list with its countdown and market
 * dropdown, and bids placed through PlayGame2 and PlayStar. Tests wait with until() for a fetch to
 * fill an adapter before reading row texts, and they move time-based parts forward by idling the
 * main Looper for set durations. placeBid() adds one bid, checks the slip count, submits and waits
 * for the success dialog; the balance and the bid history then show that the bid reached the
 * backend. The later tests cover a busy main thread during the image download, the backend being
 * down, dropdown filtering, a double pick and destroying during the countdown.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.activities.PlayGali;
import com.evrenex.funway.activities.PlayGame2;
import com.evrenex.funway.activities.PlaySline;
import com.evrenex.funway.activities.PlayStar;
import com.evrenex.funway.activities.SResChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gali/disawar screen with its reels and a gali bid; the starline slots and a starline bid. */
public class GaliStarlineTest extends AppTest {

    @Test
    public void galiGridsReelsAndAJodiBid() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlayGali gali = launch(PlayGali.class);
        RecyclerView msg = gali.findViewById(R.id.recyclerview2), msg2 = gali.findViewById(R.id.recyclerview3);
        // Both lists must hold two markets before their rows are read.
        until(() -> msg.getAdapter().getItemCount() == 2 && msg2.getAdapter().getItemCount() == 2);
        assertEquals("GALI", text(BidTest.row(msg, 0), R.id.mrname));
        // results() joins the two result fields and the button text. An open market's button reads
        // "Play Now" and a closed one reads "Bet Closed".
        assertEquals("{XX} {27} Play Now", results(BidTest.row(msg, 0)));
        assertEquals("GHAZIABAD", text(BidTest.row(msg, 1), R.id.mrname));
        assertEquals("{52} {09} Bet Closed", results(BidTest.row(msg, 1)));
        assertEquals("{XX} {18} Play Now", results(BidTest.row(msg2, 0)));
        assertEquals("{63} {81} Bet Closed", results(BidTest.row(msg2, 1)));

        // Twenty rounds of 100 ms of Looper time, with a real 20 ms sleep between them, move the
        // reels about two seconds forward and give background threads real time to answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        assertEquals(View.VISIBLE, gali.findViewById(R.id.slotbox1).getVisibility());
        // reel() returns the resource the current image was built from, so the reels must have
        // stopped on these two digit drawables.
        assertEquals(R.drawable.digit6, reel(gali, R.id.image1));
        assertEquals(R.drawable.digit3, reel(gali, R.id.image2));

        click(BidTest.row(msg, 1).findViewById(R.id.playgamebt1));
        // A closed market's button starts nothing.
        assertNull(shadowOf(gali).getNextStartedActivity());
        click(BidTest.row(msg, 0).findViewById(R.id.playgamebt1));
        // PlayGame2 is launched with the very intent that the row's button started.
        PlayGame2 play = launch(PlayGame2.class, shadowOf(gali).getNextStartedActivity());
        // The bid screen opened from gali hides stopbt1.
        assertEquals(View.GONE, play.findViewById(R.id.stopbt1).getVisibility());
        placeBid(play, R.id.jtopbt1, "45", "20");
        // 1000 - 20 = 980 after the one 20-point bid.
        assertEquals("980", pref().getString("credit", null));
        assertTrue(BidTest.history().contains("\"market\":\"GALI\""));
    }

    @Test
    public void starlineSlotsMarketPickChartAndASinglePattiBid() throws Exception {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlaySline sline = launch(PlaySline.class);
        ListView slots = sline.findViewById(R.id.listview1);
        // The first market's four slots must be loaded before anything is read.
        until(() -> slots.getAdapter().getCount() == 4);
        AutoCompleteTextView names = sline.findViewById(R.id.smrname1);
        assertEquals("KALYAN STARLINE", names.getText().toString());
        assertTrue(((TextView) sline.findViewById(R.id.ratetxt1)).getText().toString().startsWith("Single Digit 10 KA 95"));
        // Finished slots show their result and a zeroed time left.
        assertEquals("128-1 CLOSED 00:00:00", texts(slot(slots, 0)));
        assertEquals("460-0 CLOSED 00:00:00", texts(slot(slots, 1)));
        // One second of Looper time lets the countdown tick before slot 2 is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String left = texts(slot(slots, 2));
        assertTrue(left, left.startsWith("***-* RUNNING "));
        // slot 103 runs until 30 minutes from now (the stand-in keeps its times within the day)
        int due = Math.min(1800, 86399 - LocalTime.now().toSecondOfDay());
        // substring(14) skips the 14 characters of "***-* RUNNING ", and the shown time may be off
        // by up to 60 s.
        assertTrue(left, Math.abs(LocalTime.parse(left.substring(14)).toSecondOfDay() - due) <= 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Times are zero-padded HH:mm:ss, so a smaller time compares lower as a string once three
        // seconds have passed.
        assertTrue("counts down", texts(slot(slots, 2)).compareTo(left) < 0);

        click(slot(slots, 0).findViewById(R.id.playstrlinebt1));
        assertNull(started(sline));
        click(slot(slots, 2).findViewById(R.id.playstrlinebt1));
        Intent intent = shadowOf(sline).getNextStartedActivity();
        // The running slot passes its id "103" as "mid". The intent is kept for the PlayStar bid
        // further down.
        assertEquals("103", intent.getStringExtra("mid"));

        click(sline.findViewById(R.id.reschart1));
        SResChart chart = launch(SResChart.class, shadowOf(sline).getNextStartedActivity());
        assertEquals("RESULT CHARTS", chart.getTitle().toString());
        // Only the end of the chart URL is checked: the schart.php page with its id.
        assertTrue(shadowOf((WebView) chart.findViewById(R.id.chartweb1)).getLastLoadedUrl().endsWith("/ion3/schart.php?id=63"));

        // The listener is called directly with position 1, without opening the dropdown, which
        // picks the second market.
        names.getOnItemClickListener().onItemClick(null, null, 1, 1);
        settle();
        until(() -> slots.getAdapter().getCount() == 2);
        assertEquals("399-1 CLOSED 00:00:00", texts(slot(slots, 0)));
        assertTrue(texts(slot(slots, 1)).contains("RUNNING"));

        // PlayStar is given the intent from the first market's running slot, which is why the
        // history names that market.
        PlayStar star = launch(PlayStar.class, intent);
        placeBid(star, R.id.sptopbt1, "123", "10");
        // 1000 - 10 = 990 after the one 10-point bid.
        assertEquals("990", pref().getString("credit", null));
        assertTrue(BidTest.history().contains("\"market\":\"KALYAN STARLINE "));
    }

    private static void placeBid(Activity play, int tab, String digit, String points) {
        addBid(play, tab, digit, points);
        // totaltxt1 counts the bids on the slip, which must be exactly one before Submit.
        assertEquals("1", ((TextView) play.findViewById(R.id.totaltxt1)).getText().toString());
        click(play.findViewById(R.id.submitgame1));
        until(() -> dialogMessage().startsWith("Bids placed successfully."));
    }

    private static int reel(Activity gali, int id) {
        ImageView cur = gali.findViewById(id).findViewById(R.id.curimg);
        // The shadow drawable remembers the resource id it was created from, which lets the reel
        // be compared to a drawable id.
        return shadowOf(cur.getDrawable()).getCreatedFromResId();
    }

    private static View slot(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row from its current data. Each call
        // therefore shows up-to-date text without a layout pass.
        return list.getAdapter().getView(i, null, list);
    }

    private static String results(View row) {
        return text(row, R.id.resultankid) + " " + text(row, R.id.resultankid2) + " " + text(row, R.id.playgamebt1);
    }

    /** A starline row: result, state and time left. */
    private static String texts(View row) {
        return text(row, R.id.slineres1) + " " + text(row, R.id.slinetxt1) + " " + text(row, R.id.slineremaintxt1);
    }

    @Test
    public void galiSlotImageDownloadsWhileTheMainThreadIsBusy() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlayGali gali = Robolectric.buildActivity(PlayGali.class).setup().get();
        // the main thread runs its tasks one by one, until the fetch's result has started the image
        while (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().isShowing()) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) sleep(20); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        sleep(2000); // and then runs nothing, while the image host answers
        // Stopping the backend before settle() means the image must already have arrived during
        // the idle two seconds.
        BackendStub.stop();
        settle();
        assertEquals(View.VISIBLE, gali.findViewById(R.id.slotbox1).getVisibility());
        // The slot image holds a decoded bitmap, so the download finished while the main thread
        // ran nothing.
        assertNotNull(((BitmapDrawable) ((ImageView) gali.findViewById(R.id.smrimg)).getDrawable()).getBitmap());
    }

    @Test
    public void galiWithoutTheBackendSaysSoAndItsFabDoesNotCrash() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        BackendStub.stop();
        // With this on, starting an activity that nothing resolves throws, so a bad intent from
        // the fab would fail the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PlayGali gali = launch(PlayGali.class);
        click(gali.findViewById(R.id.fab1));
        // With the backend down, the fab tap ends in the connection toast instead of a crash.
        until(() -> "Unable to connect. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNamePickedFromTheFilteredDropdownIsTheOneFetched() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlaySline sline = launch(PlaySline.class);
        ListView slots = sline.findViewById(R.id.listview1);
        AutoCompleteTextView names = sline.findViewById(R.id.smrname1);
        until(() -> slots.getAdapter().getCount() == 4);
        // the first name of the filtered dropdown is the second market
        type(names, "MAIN");
        // "MAIN" leaves a single name in the filtered adapter.
        until(() -> names.getAdapter().getCount() == 1);
        names.getOnItemClickListener().onItemClick(null, null, 0, 0);
        settle();
        // Two slots is the second market's list, so filtered position 0 was mapped back to that
        // market.
        until(() -> slots.getAdapter().getCount() == 2);
        assertEquals("399-1 CLOSED 00:00:00", texts(slot(slots, 0)));
    }

    @Test
    public void aFilterMatchingNoNameThenLeavingAndComingBackShowsTheFirstName() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        ActivityController<PlaySline> c = Robolectric.buildActivity(PlaySline.class).setup();
        ListView slots = c.get().findViewById(R.id.listview1);
        AutoCompleteTextView names = c.get().findViewById(R.id.smrname1);
        until(() -> slots.getAdapter().getCount() == 4);
        type(names, "zz");
        // "zz" matches no name, so the dropdown adapter is empty.
        until(() -> names.getAdapter().getCount() == 0);
        c.pause().resume();
        settle();
        // After pause and resume the field shows the first market's name again.
        assertEquals("KALYAN STARLINE", names.getText().toString());
    }

    @Test
    public void aNamePickedAgainWhileItLoadsClosesBothDialogs() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlaySline sline = launch(PlaySline.class);
        ListView slots = sline.findViewById(R.id.listview1);
        until(() -> slots.getAdapter().getCount() == 4);
        AutoCompleteTextView names = sline.findViewById(R.id.smrname1);
        names.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // The second pick arrives while the first fetch is still loading.
        names.getOnItemClickListener().onItemClick(null, null, 1, 1);
        settle();
        until(() -> slots.getAdapter().getCount() == 2);
        // Both picks' loading dialogs must be dismissed once the second market is shown.
        assertTrue(noLoadingDialogShows());
    }

    @Test
    public void theCountdownStopsWhenTheScreenIsDestroyed() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        ActivityController<PlaySline> c = Robolectric.buildActivity(PlaySline.class).setup();
        ListView slots = c.get().findViewById(R.id.listview1);
        until(() -> slots.getAdapter().getCount() == 4);
        c.pause().stop().destroy();
        // slot() rebuilds the row from the adapter each time, so a timer still running after
        // destroy would change this text.
        String left = texts(slot(slots, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, texts(slot(slots, 2)));
    }

    @Test
    public void galiAndStarlineSlipEditsRefusePointsThatAreNoInt() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        PlayGame2 gali = launch(PlayGame2.class, new Intent().putExtra("gtime", "10:00:00 AM").putExtra("opentime", "11:00:00 AM"));
        addBid(gali, R.id.jtopbt1, "45", "20");
        // "99999999999" is beyond Integer.MAX_VALUE (2 147 483 647) and "12.5" is not whole; both
        // edits must be refused.
        BidTest.assertEditRefused(gali, "99999999999", "12.5");
        // The slip total stays at the 20 first entered.
        assertEquals("20", ((TextView) gali.findViewById(R.id.totaltxt5)).getText().toString());

        PlayStar star = launch(PlayStar.class);
        addBid(star, R.id.sptopbt1, "123", "10");
        BidTest.assertEditRefused(star, "99999999999", "12.5");
        // The same rule holds for starline: the total stays at 10.
        assertEquals("10", ((TextView) star.findViewById(R.id.totaltxt5)).getText().toString());
    }
}
