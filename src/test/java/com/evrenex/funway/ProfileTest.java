/*
 * Robolectric tests of the profile page in MainActivity's drawer and of EditProfile. The first
 * test reads the user's fields, follows the edit button and checks the extras handed to
 * EditProfile. It then submits changes, closes the success dialog and reopens the profile to see
 * the new values. The second test launches EditProfile with an empty name and checks the refusals
 * for a missing name and mobile, with the screen left open.
 */
package com.evrenex.funway;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.evrenex.funway.activities.EditProfile;
import com.evrenex.funway.activities.MainActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's profile shows the stored user, and EditProfile changes it on the backend. */
public class ProfileTest extends AppTest {

    private static MainActivity openProfile() {
        MainActivity main = launch(MainActivity.class);
        // performIdentifierAction runs the drawer item's action as a tap would and returns false
        // when no such item is found, which assertTrue catches.
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().performIdentifierAction(R.id.nav_profile, 0));
        // Views are read only after settle(), so the profile's data has had time to arrive.
        settle();
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsUserAndEditChangesIt() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        MainActivity main = openProfile();
        assertEquals("Ravi Kumar", text(main, R.id.usr1));
        assertEquals("1000 Points", text(main, R.id.points));
        // Mobile, bank name and IFSC are not among loggedIn's arguments above.
        assertEquals("9876543210", text(main, R.id.mobile1));
        assertEquals("State Bank", text(main, R.id.bankname1));
        assertEquals("SBIN0000123", text(main, R.id.ifsc1));

        click(main.findViewById(R.id.editbt1));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProfile.class.getName(), edit.getComponent().getClassName());
        assertEquals("Ravi Kumar", edit.getStringExtra("usr"));
        assertEquals("State Bank", edit.getStringExtra("bankname"));
        // The account number is passed as an extra although no check above reads it from the
        // profile screen.
        assertEquals("123456789012", edit.getStringExtra("acno"));
        assertEquals("9876543210", edit.getStringExtra("phonepe"));

        EditProfile screen = launch(EditProfile.class, edit);
        assertEquals("SBIN0000123", text(screen, R.id.ifsc1));
        type(screen.findViewById(R.id.bankname1), "Canara Bank");
        type(screen.findViewById(R.id.phonepe1), "9000000001");
        click(screen.findViewById(R.id.submit1));
        assertEquals("Profile Updated Successfully.", dialogMessage());
        // Pressing the dialog's neutral button is what finishes EditProfile.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertTrue(screen.isFinishing());

        // Reopening the profile shows the two typed fields changed and the untouched name kept.
        main = openProfile();
        assertEquals("Canara Bank", text(main, R.id.bankname1));
        assertEquals("9000000001", text(main, R.id.phonepe1));
        assertEquals("Ravi Kumar", text(main, R.id.usr1));
    }

    @Test
    public void emptyNameOrMobileSendsNothing() {
        loggedIn(USER, "Ravi Kumar", "1000", "yes");
        // Only name and mobile are given, the name empty, so an immediate submit meets the name
        // check first.
        Intent intent = new Intent().putExtra("usr", "").putExtra("mobile", "9876543210");
        EditProfile screen = launch(EditProfile.class, intent);
        click(screen.findViewById(R.id.submit1));
        assertEquals("Please enter name.", dialogMessage());

        type(screen.findViewById(R.id.usrname), "Ravi Kumar");
        type(screen.findViewById(R.id.mobile), "");
        click(screen.findViewById(R.id.submit1));
        assertEquals("Please enter mobile number.", dialogMessage());
        assertFalse(screen.isFinishing());
    }
}
