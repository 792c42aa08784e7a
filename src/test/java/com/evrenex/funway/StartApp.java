/*
 * A runner with no assertions that walks the app's screens. It starts BackendStub and builds
 * Splash through setup(). Then, up to ten times, it lets delayed and background work run, takes an
 * intent the current activity started, builds that activity from it and prints its screen. The
 * walk stops when a screen starts nothing. show prints visible texts and hints depth-first and,
 * under native graphics, saves a PNG.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrenex.funway.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -B -Pstart test): plays the host's part. It brings up the backend
 * stand-in, launches Splash, lets time pass, launches each activity the app starts, as Android
 * would, and prints the screen that shows with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStub.start();
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        show(activity);
        for (int i = 0; i < 10; i++) {
            settle();
            // Only the current activity's shadow is asked, and one started intent is followed per
            // step.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, next).setup().get();
            settle();
            show(activity);
        }
    }

    /** Lets the main looper's delays pass and the fetch threads answer. */
    static void settle() throws InterruptedException {
        // Each of 20 rounds runs main-looper tasks due within the next second, moving the clock
        // on, then sleeps 100 ms for background threads: about 20 simulated seconds for 2 real
        // ones.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    static void show(Activity activity) throws Exception {
        System.out.println("=== Screen: " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = activity.getWindow().getDecorView().getRootView();
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            // Measured and laid out exactly at the bitmap's 480x800 before drawing, so the view
            // tree fills it.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.draw(new android.graphics.Canvas(bitmap));
            // Named by activity class, so a class shown twice overwrites its earlier file.
            File file = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("    (screenshot: " + file + ")");
        }
    }

    static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, so returning here skips its children
        // too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text if any, else the hint in parentheses, else nothing; an empty result prints no
            // line.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (shown.length() > 0) System.out.println("    " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
