/*
 * Base for the Robolectric tests. Before each test it makes sure the backend process answers and
 * resets it to its seed data. It gives helpers to store a login, launch activities, type and
 * click, and run the main looper while network answers arrive from other threads. Reading helpers
 * return view text, the latest dialog message and the started activity.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What every test shares: the backend stand-in at its seed, a login, time passing. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded users (stubs/seed.json). */
    protected static final String USER = "1", VIEWER = "2";

    @Before
    public void seededBackend() {
        // start() reuses a process that already answers, and reset() then gives every test the
        // same seeded state.
        BackendStub.start();
        BackendStub.reset();
    }

    protected static SharedPreferences pref() {
        // Must be the same preferences file the app uses, or the tests would not see its stored
        // login.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Stores a login as Login does on success. */
    protected static void loggedIn(String id, String name, String credit, String prod) {
        // commit() writes synchronously, so an activity launched next already reads these values.
        pref().edit().putString("usrid", id).putString("uname", name).putString("credit", credit)
                .putString("utype", "user").putString("prod", prod).putString("minbid", "10").commit();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setClass makes the intent explicit and keeps any extras it already carries, such as
        // those of an intent another activity started.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper while the fetch threads answer, until nothing more arrives. */
    protected static void settle() {
        // Idling alone does not wait for background fetches. The looper therefore runs eight times
        // with 60 ms pauses, about half a second, then once more for anything that arrived during
        // the last pause.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(60);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        // A condition that already holds returns at once. Otherwise the looper runs every 30 ms
        // until the condition holds or the 15 s deadline fails the test.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(30);
        }
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    protected static void click(View view) {
        // performClick returns false when no click listener is set, so clicking a view without a
        // handler fails the test.
        assertTrue(view.performClick());
        settle();
    }

    protected static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** Adds a row to a bid screen's slip: the game's tab, the digit, the points. */
    protected static void addBid(Activity play, int tab, String digit, String points) {
        click(play.findViewById(tab));
        type(play.findViewById(R.id.autocom1), digit);
        type(play.findViewById(R.id.points1), points);
        click(play.findViewById(R.id.addbid1));
    }

    /** The text of a view under parent, "" while it is hidden, null without a parent. */
    protected static String text(View parent, int id) {
        if (parent == null) return null;
        TextView view = parent.findViewById(id);
        // INVISIBLE and GONE both read as empty.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** The message of the dialog shown last, or "" when none shows. */
    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog already dismissed counts as none, so polling sees only what is on screen.
        if (dialog == null || !dialog.isShowing()) return "";
        CharSequence msg = shadowOf(dialog).getMessage();
        return msg == null ? "" : msg.toString();
    }

    /** No "Loading..." dialog left showing. */
    protected static boolean noLoadingDialogShows() {
        // Looks at every dialog shown during the test, not just the latest.
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /** The activity that the given one started last, or null. */
    protected static Class<?> started(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : Class.forName(next.getComponent().getClassName());
    }
}
