/*
 * Hosts the app's drawer navigation through a NavController bound to the toolbar and drawer, with
 * the listed destinations treated as top level. It reads values from the "MyPref" preferences:
 * "prod" decides which drawer items and credit views are shown, "uname" and "credit" fill the
 * drawer header and action bar, and "wlink" is opened by the floating button. setPoint lets other
 * code update both credit displays after they exist. Logout clears the stored session values and
 * opens Login, and Back on the home destination asks before closing.
 */
package com.evrenex.funway.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.evrenex.funway.R;
import com.evrenex.funway.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    boolean menuCr = false;
    private ActivityMainBinding binding;
    SharedPreferences pref;
    String prod = "", whatsnum;
    TextView credtv, txt2;
    private AppBarConfiguration mAppBarConfiguration;
    private static final int PERMISSION_BLUETOOTH = 1;
    private static final int PERMISSION_BLUETOOTH_ADMIN = 2;
    private static final int PERMISSION_BLUETOOTH_CONNECT = 3;
    private static final int PERMISSION_BLUETOOTH_SCAN = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // A missing key gives "0", and only the exact value "no" keeps the optional items and
        // credit views out of view.
        prod = pref.getString("prod", "0");

        setSupportActionBar(binding.appBarMain.toolbar);
        // Opens whatever link HomeActivity last stored under "wlink", or does nothing if no
        // installed app can handle it.
        binding.appBarMain.fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens whatever link HomeActivity last stored under "wlink". Before any fetch,
                // the default "0" is parsed as the URI; no app opens it, so the tap does nothing.
                Uri uri = Uri.parse(pref.getString("wlink", "0"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;


        // This only ever makes items visible. When prod is "no", they keep whatever visibility the
        // menu resource gives them.
        if (!prod.equals("no")) {
            MenuItem history = navigationView.getMenu().findItem(R.id.nav_history);
            MenuItem winning = navigationView.getMenu().findItem(R.id.nav_winning);
            MenuItem pointtab = navigationView.getMenu().findItem(R.id.nav_pointtable);
            MenuItem profit = navigationView.getMenu().findItem(R.id.nav_profit);
            MenuItem refer = navigationView.getMenu().findItem(R.id.nav_refer);
            MenuItem howtoplay = navigationView.getMenu().findItem(R.id.nav_howtoplay);
            MenuItem game_rates = navigationView.getMenu().findItem(R.id.nav_game_rates);
            history.setVisible(true);
            winning.setVisible(true);
            pointtab.setVisible(true);
            profit.setVisible(true);
            refer.setVisible(true);
            howtoplay.setVisible(true);
            game_rates.setVisible(true);
        }


        // Clears the same session keys as HomeActivity's logout. Returning true marks the click
        // handled, so the drawer does not also treat it as navigation.
        navigationView.getMenu().findItem(R.id.nav_logout).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("uname", "0");
                editor.putString("credit", "0");
                editor.putString("usrid", "0");
                editor.putString("utype", "0");
                editor.putString("nmsg", "0");
                editor.commit();
                Intent run = new Intent(MainActivity.this, Login.class);
                startActivity(run);
                finish();
                return true;
            }
        });
        // Index 0 is the drawer's first header view, which holds the name and points views.
        View headerview = navigationView.getHeaderView(0);
        TextView usrname = headerview.findViewById(R.id.usrtxtview1);
        usrname.setText(pref.getString("uname", "Username"));

        txt2 = headerview.findViewById(R.id.pointsnav_txt1);
        // Only the visibility depends on prod; the points text is set on the following line in
        // either case.
        if (!prod.equals("no")) {
            txt2.setVisibility(View.VISIBLE);
            txt2.setText(pref.getString("credit", "0") + " Points");
        }

        txt2.setText(pref.getString("credit", "0") + " Points");

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_profile, R.id.nav_game_rates, R.id.nav_noticeboard,
                R.id.nav_pointtable, R.id.nav_winning, R.id.nav_history,
                R.id.nav_profit, R.id.nav_refer, R.id.nav_howtoplay, R.id.nav_settings)
                .setOpenableLayout(drawer)
                .build();
        // Ties the toolbar's up/drawer icon and the drawer's item selection to the navigation
        // host, so choosing an item navigates to the destination with the same id.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main, menu);
        // credtv is assigned only once this menu is built, which is why setPoint checks it for
        // null.
        MenuItem creditmenu = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(creditmenu, R.layout.menu_new);
        View notifCount = MenuItemCompat.getActionView(creditmenu);
        credtv = notifCount.findViewById(R.id.credit1);
        credtv.setText(pref.getString("credit", "0"));
        if (!prod.equals("no")) {
            credtv.setVisibility(View.VISIBLE);
        }
        menuCr = true;

        return true;
    }

    /**
     * Updates both credit displays, skipping any view not created yet (txt2 in onCreate, credtv in
     * onCreateOptionsMenu). For example, setPoint("250") shows "250 Points" in the header and
     * "250" in the action bar. It does not write the preferences, so a later onCreate shows the
     * stored "credit" again.
     */
    public void setPoint(String points) {
        if (txt2 != null) {
            txt2.setText(points + " Points");
        }
        if (credtv != null) {
            menuCr = false;
            credtv.setText(points);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // On top-level destinations, navigateUp opens the drawer; elsewhere it pops back. If it
        // handles neither, the default up behaviour runs.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }


    /**
     * A non-cancelable confirmation dialog: "Yes" finishes this activity, and "No" only closes the
     * dialog.
     */
    public void ExitApp() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Do You Really Want To Exit From App?").setTitle("Play Matka Online")
                .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }

    @Override
    public void onBackPressed() {
        // Back on the market list asks before closing; on the drawer's other screens it returns.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // The null check covers a controller with no current destination, which falls through to
        // the default Back behaviour.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.nav_home) {
            ExitApp();
        } else {
            super.onBackPressed();
        }
    }


}
