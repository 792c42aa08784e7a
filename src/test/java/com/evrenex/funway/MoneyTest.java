/*
 * Robolectric tests that open Deposit and WithdrawD from the home screen's buttons, submit an
 * amount, and check the dialog message each submission ends in, then the balance and point table a
 * fresh MainActivity shows. payByUpi plays a UPI deposit: it reads the upi: link from the chooser
 * Deposit starts for a result, marks the link's "tr" reference paid in BackendStub when asked, and
 * always returns a SUCCESS reply, so crediting follows the backend's record. Every balance check
 * counts from home()'s 1000 points.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.evrenex.funway.activities.Deposit;
import com.evrenex.funway.activities.MainActivity;
import com.evrenex.funway.activities.WithdrawD;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Deposit and withdrawal, opened from the home screen's buttons. */
public class MoneyTest extends AppTest {

    /**
     * Logs in with 1000 points, the start of every balance check below: a paid 300 deposit gives
     * "1300 Points" and a 400 withdrawal gives "600 Points".
     */
    private static MainActivity home() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        return launch(MainActivity.class);
    }

    /** Taps a home button and opens the screen it starts. */
    private static <T extends Activity> T open(MainActivity main, int button, Class<T> cls) {
        click(main.findViewById(button));
        // The click's recorded intent is taken and its target class checked, so a wrong button
        // fails here, and launching with that same intent passes its extras on.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    private static void shows(String msg) {
        // If the wait ends in an AssertionError, the assertEquals below fails again with the
        // expected and actual message side by side.
        try {
            until(() -> msg.equals(dialogMessage()));
        } catch (AssertionError e) {
            assertEquals(msg, dialogMessage());
        }
    }

    /** Deposits through the UPI chooser; the UPI app answers success. Returns the payment's hash. */
    private static String payByUpi(Deposit dep, String points, boolean paid) {
        type(dep.findViewById(R.id.pointsdep), points);
        click(dep.findViewById(R.id.depositmoney1));
        // The chooser may not be started by the time click returns, so the test polls until one is
        // pending.
        until(() -> shadowOf(dep).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(dep).getNextStartedActivityForResult().intent;
        // The chooser wraps the payment intent as EXTRA_INTENT, and that intent's data Uri carries
        // the amount as "am" and the payment reference as "tr".
        Uri upi = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals(points, upi.getQueryParameter("am"));
        String hash = upi.getQueryParameter("tr");
        // An unpaid reference still gets the same SUCCESS reply below, which lets
        // upiDepositCreditsOnlyWhenPaid show that the reply alone ends in "Payment Failed".
        if (paid) BackendStub.markPaid(hash);
        shadowOf(dep).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS"));
        return hash;
    }

    /** A UPI app that answers upi: links. */
    private static void installUpiApp() {
        // The upi-scheme filter lets the payment link resolve to this activity; the first test
        // skips this step and so gets "No Upi Apps Installed on Your Phone".
        ComponentName upiApp = new ComponentName("in.upi.app", "in.upi.app.Pay");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(upiApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(upiApp, filter);
    }

    private static String balance() {
        MainActivity main = launch(MainActivity.class);
        return ((TextView) main.findViewById(R.id.pointsnav_txt1)).getText().toString();
    }

    @Test
    public void depositOutsideLimitsOrWithoutUpiAppIsRefused() {
        Deposit dep = open(home(), R.id.deposit1, Deposit.class);
        type(dep.findViewById(R.id.pmethod1), "UPI");
        type(dep.findViewById(R.id.pointsdep), "99");
        click(dep.findViewById(R.id.depositmoney1));
        assertEquals("Minimum deposit is 100", dialogMessage());
        type(dep.findViewById(R.id.pointsdep), "50001");
        click(dep.findViewById(R.id.depositmoney1));
        assertEquals("Maximum deposit is 50000", dialogMessage());
        // An eleven-digit amount, beyond int range, must still get the maximum message.
        type(dep.findViewById(R.id.pointsdep), "99999999999");
        click(dep.findViewById(R.id.depositmoney1));
        assertEquals("Maximum deposit is 50000", dialogMessage());
        // 200 is within both limits, so the refusal that follows comes from having no UPI app.
        type(dep.findViewById(R.id.pointsdep), "200");
        click(dep.findViewById(R.id.depositmoney1));
        shows("No Upi Apps Installed on Your Phone");
    }

    @Test
    public void upiDepositCreditsOnlyWhenPaid() {
        installUpiApp();

        Deposit dep = open(home(), R.id.deposit1, Deposit.class);
        type(dep.findViewById(R.id.pmethod1), "UPI");
        payByUpi(dep, "200", false);
        shows("Payment Failed");
        payByUpi(dep, "300", true);
        shows("Point Successfully Added.");

        // 1000 + 300 only; the table lists the newest first, and the unpaid 200 stays Pending.
        assertEquals("1300 Points", balance());
        assertEquals("[Deposit|UPI|Success|300, Deposit|UPI|Pending|200]",
                DrawerScreensTest.pointTable(launch(MainActivity.class)).toString());
    }

    @Test
    public void withdrawalBeyondBalanceRefusedValidOneRecorded() {
        WithdrawD wd = open(home(), R.id.withdraw1, WithdrawD.class);
        type(wd.findViewById(R.id.pmethod1), "PHONEPE");
        // One point over the 1000 balance.
        type(wd.findViewById(R.id.points1), "1001");
        click(wd.findViewById(R.id.withdraw1));
        shows("Insufficient balance");
        type(wd.findViewById(R.id.points1), "400");
        click(wd.findViewById(R.id.withdraw1));
        shows("Withdrawal Request Successfully Completed.");

        // 1000 - 400: the points leave the balance at once while the request stays Pending.
        assertEquals("600 Points", balance());
        assertEquals("[Withdrawal|PHONEPE|Pending|400]",
                DrawerScreensTest.pointTable(launch(MainActivity.class)).toString());
    }

    @Test
    public void depositSaysWhenTheBackendIsOutOfReach() {
        installUpiApp();

        Deposit dep = open(home(), R.id.deposit1, Deposit.class);
        type(dep.findViewById(R.id.pmethod1), "UPI");
        payByUpi(dep, "300", true);
        shows("Point Successfully Added.");
        // The next deposit expects the same message, so this dialog is dismissed first.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // the phone reports no network as the UPI app returns: the paid deposit is still credited
        shadowOf((ConnectivityManager) dep.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        payByUpi(dep, "400", true);
        shows("Point Successfully Added.");
        ShadowAlertDialog.getLatestAlertDialog().cancel();

        // the backend is gone when the UPI app returns: no stale success, no "Payment Failed"
        type(dep.findViewById(R.id.pointsdep), "500");
        click(dep.findViewById(R.id.depositmoney1));
        until(() -> shadowOf(dep).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(dep).getNextStartedActivityForResult().intent;
        // The backend stops after the chooser is up but before the reply comes back, so only the
        // check on return meets it gone.
        BackendStub.stop();
        shadowOf(dep).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS"));
        shows("Unable to connect. Please try again.");
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // the setup request fails: the user is told, rather than sent to pay with the last payment's link
        click(dep.findViewById(R.id.depositmoney1));
        shows("Unable to connect. Please try again.");
    }

    @Test
    public void withdrawalSaysWhenTheBackendIsOutOfReach() {
        WithdrawD wd = open(home(), R.id.withdraw1, WithdrawD.class);
        type(wd.findViewById(R.id.pmethod1), "PHONEPE");
        type(wd.findViewById(R.id.points1), "400");
        // Stopped after the form is filled, so only the submission itself finds the backend gone.
        BackendStub.stop();
        click(wd.findViewById(R.id.withdraw1));
        shows("Unable to connect. Please try again.");
    }
}
