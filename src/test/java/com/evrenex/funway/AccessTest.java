/*
 * Checks where the app goes at start, after login and after logout, driving real activities under
 * Robolectric against the seeded backend that AppTest prepares. Each test reads the outcome from
 * the activity that was started and from the MyPref keys the app stores.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.evrenex.funway.activities.HomeActivity;
import com.evrenex.funway.activities.Login;
import com.evrenex.funway.activities.MainActivity;
import com.evrenex.funway.activities.Splash;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start routing, login and logout. */
public class AccessTest extends AppTest {

    @Test
    public void splashRoutesByTheStoredLoginAfterItsDelay() throws Exception {
        // Nothing is stored yet, so Splash must send the user to Login.
        assertEquals(Login.class, splashOpens());
        loggedIn(VIEWER, "Asha Verma", "50", "no");
        // The seeded login with prod "no" opens HomeActivity, and the one with prod "yes" opens
        // MainActivity.
        assertEquals(HomeActivity.class, splashOpens());
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        assertEquals(MainActivity.class, splashOpens());
    }

    private static Class<?> splashOpens() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Pins the delay between 2.9 and 3 seconds: nothing has started at 2900 ms of looper time,
        // and by 3000 ms Splash has started its target and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    @Test
    public void loginStoresTheUserAndOpensTheMarkets() throws Exception {
        Login login = launch(Login.class);
        type(login.findViewById(R.id.mobile1), "9876543210");
        type(login.findViewById(R.id.password1), "pass123");
        click(login.findViewById(R.id.login1));
        // The login answer arrives on another thread, so the looper is polled until Login
        // finishes.
        until(login::isFinishing);
        assertEquals(MainActivity.class, started(login));
        // The stored values are those of seeded user 1 as the backend returns them.
        assertEquals("Ravi Kumar", pref().getString("uname", null));
        assertEquals("1", pref().getString("usrid", null));
        assertEquals("1000", pref().getString("credit", null));
        assertEquals("yes", pref().getString("prod", null));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        Login login = launch(Login.class);
        type(login.findViewById(R.id.password1), "pass123");
        click(login.findViewById(R.id.login1));
        assertEquals("Please enter mobile number.", dialogMessage());
        type(login.findViewById(R.id.mobile1), "9876543210");
        type(login.findViewById(R.id.password1), "");
        click(login.findViewById(R.id.login1));
        assertEquals("Please enter password.", dialogMessage());
        // Both empty-field refusals happen before any request, since no progress dialog was ever
        // shown.
        assertTrue("nothing sent", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog));

        type(login.findViewById(R.id.password1), "wrong1");
        click(login.findViewById(R.id.login1));
        // The wrong password does reach the backend, and its refusal is awaited; Login then stays
        // open and stores no user.
        until(() -> dialogMessage().equals("Invalid mobile number or password"));
        assertFalse(login.isFinishing());
        assertNull(started(login));
        assertFalse(pref().contains("uname"));
        assertFalse(pref().contains("usrid"));
    }

    @Test
    public void logoutFromEitherHomeResetsTheKeysAndOpensLogin() throws Exception {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        MainActivity main = launch(MainActivity.class);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Returns true only when the drawer has the logout item and handles it.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_logout, 0));
        assertLoggedOut(main);

        loggedIn(VIEWER, "Asha Verma", "50", "no");
        HomeActivity home = launch(HomeActivity.class);
        Toolbar bar = home.findViewById(androidx.appcompat.R.id.action_bar);
        Menu menu = bar.getMenu();
        // HomeActivity offers logout in its toolbar menu instead of a drawer.
        assertTrue(menu.findItem(R.id.logout1) != null);
        menu.performIdentifierAction(R.id.logout1, 0);
        assertLoggedOut(home);
    }

    private static void assertLoggedOut(Activity activity) throws Exception {
        settle();
        assertEquals(Login.class, started(activity));
        assertTrue(activity.isFinishing());
        for (String key : new String[]{"uname", "usrid", "credit", "utype"}) {
            // Logout overwrites these keys with "0" instead of removing them, so getString returns
            // "0" rather than the null default.
            assertEquals(key, "0", pref().getString(key, null));
        }
    }
}
