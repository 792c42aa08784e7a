/*
 * Shows a list of result rows fetched from a server, loading once on creation, again on
 * pull-to-refresh, and again on the first resume after each pause. Each load runs a new fetchData
 * thread that posts a JSON request with the stored user id, saves the response's settings into the
 * "MyPref" preferences, builds HomeResModel rows, and then hands control back to the main thread
 * through the shared Handler to close its dialog and refill hisList. hisList is the same list
 * object given to HAdapter, so the rows change only in that main-thread step. The settings saved
 * here include "credit" and "wlink", which MainActivity reads.
 */
package com.evrenex.funway.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrenex.funway.R;
import com.evrenex.funway.adapters.HAdapter;
import com.evrenex.funway.models.HomeResModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity {

    SharedPreferences pref;
    /**
     * HAdapter holds this exact list, so it is only cleared and refilled on the main thread and
     * never reassigned.
     */
    List<HomeResModel> hisList = new ArrayList<HomeResModel>();
    /**
     * Created while the activity is constructed on the main thread, so every Runnable posted from
     * fetchData runs on the UI thread, in the order it was posted.
     */
    Handler handler = new Handler();
    TextView titleView, playgali;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout rootLayout, box1;
    LinearLayout box2, gridLayout;
    RecyclerView recyclerView;
    private HAdapter cadp;
    /**
     * Set true by onPause and checked by onResume. The first onResume after onCreate sees false,
     * so it does not start a second load alongside the one from onCreate.
     */
    boolean loaded = false;
    String prod = "", newpoint, topTextGame, note,shownote;
    TextView strline, toptxt;
    String currentTime = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(new Date());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The same preferences file MainActivity opens; it holds the session values cleared on
        // logout and the settings written by fetchData.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        recyclerView = findViewById(R.id.recyclerview2);
        swipeRefreshLayout = findViewById(R.id.swiperefresh1);
        newpoint = "0";

        // Each swipe starts a new thread; the spinner is stopped by that thread's final
        // main-thread post, not here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchData thread = new fetchData();
                thread.start();
            }
        });

        prod = pref.getString("prod", "0");

        // Must run before the first load starts, because the load's final post calls
        // cadp.notifyDataSetChanged and cadp is only assigned here.
        setRecyclerV();


        fetchData load = new fetchData();
        load.start();


    }

    /**
     * Binds hisList to the RecyclerView through HAdapter with a vertical LinearLayoutManager.
     */
    private void setRecyclerV() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cadp = new HAdapter(HomeActivity.this, hisList);
        recyclerView.setAdapter(cadp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Logout overwrites the session keys with "0" instead of removing them. commit writes them
        // synchronously before Login starts, and finish drops this screen from the back stack.
        // Returning false leaves the click unconsumed for the menu's normal handling.
        menu.findItem(R.id.logout1).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("uname", "0");
                editor.putString("credit", "0");
                editor.putString("usrid", "0");
                editor.putString("utype", "0");
                editor.putString("nmsg", "0");
                editor.commit();
                Intent run = new Intent(HomeActivity.this, Login.class);
                startActivity(run);
                finish();
                return false;
            }
        });


        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a pause came first. Clearing the flag before starting means repeated
        // resumes without a new pause do not start extra loads.
        if (loaded) {
            loaded = false;
            fetchData thread = new fetchData();
            thread.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the screen left the foreground, so the next onResume reloads.
        loaded = true;


    }


    /**
     * One fetch round: show a blocking dialog, post the request, store settings from the response,
     * read the rows, then close the dialog, refill hisList and redraw the list on the main thread.
     */
    class fetchData extends Thread {
        /**
         * Each round is a new thread, so the response text starts empty every time.
         */
        String data = "";
        /**
         * The rows read from the response, copied into hisList on the main thread. It stays null
         * unless call_status is "1".
         */
        List<HomeResModel> rows;
        /**
         * This round's own dialog, so a round started on resume while another runs cannot replace
         * the dialog that the other round dismisses.
         */
        ProgressDialog progressDialog;

        @Override
        public void run() {


            // Posted before any network work. Because the Handler runs posts in order, this always
            // runs before the dismissing post at the end, so progressDialog is set by then.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });

            try {
                loaded = false;
                URL url = new URL("https://results.example/ion3/action.php");
                JSONObject postDataParams = new JSONObject();

                // The user id falls back to "0", which is also the value logout writes.
                postDataParams.put("user_id", pref.getString("usrid", "0"));
                postDataParams.put("data_for", "get_home_results");
                postDataParams.put("ver", "1.0.4");
                postDataParams.put("mr", "1");
                postDataParams.put("authCode", "YOUR_AUTH_CODE");


                // setDoOutput lets the JSON body be written as the POST payload.
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);


                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(postDataParams.toString());

                wr.flush();
                wr.close();

                // HttpURLConnection throws IOException here for error status codes. The catch
                // below absorbs it, rows stays null, and the list keeps its old rows.
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line;

                // Lines are joined without separators, which leaves the JSON text parseable.
                while ((line = reader.readLine()) != null) {
                    data = data + line;

                }
                reader.close();conn.disconnect();

                // An empty body skips parsing entirely, so nothing is saved and the old rows stay.
                if (!data.isEmpty()) {

                    JSONObject jObj = new JSONObject(data);

                    // getString throws JSONException when a key is missing. Any call_status other
                    // than "1" saves nothing and leaves rows null.
                    if (jObj.getString("call_status").equals("1")) {
                        // Saved below as "credit", the value MainActivity shows as the user's
                        // points.
                        newpoint = jObj.getString("point");
                        topTextGame = jObj.getString("toptxtg");
                        // Every key is read with getString before commit. If any key is missing,
                        // the exception skips commit, so no setting from this round is saved.
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("credit", newpoint);

                        editor.putString("mindep", jObj.getString("mindep"));
                        editor.putString("maxdep", jObj.getString("maxdep"));
                        editor.putString("minbid", jObj.getString("minbid"));
                        editor.putString("m1", jObj.getString("m1"));
                        editor.putString("m2", jObj.getString("m2"));
                        editor.putString("m3", jObj.getString("m3"));
                        editor.putString("m4", jObj.getString("m4"));
                        editor.putString("m5", jObj.getString("m5"));
                        editor.putString("m6", jObj.getString("m6"));
                        editor.putString("m7", jObj.getString("m7"));
                        editor.putString("m8", jObj.getString("m8"));
                        editor.putString("m9", jObj.getString("m9"));
                        editor.putString("m10", jObj.getString("m10"));
                        editor.putString("m11", jObj.getString("m11"));
                        editor.putString("m12", jObj.getString("m12"));
                        editor.putString("m13", jObj.getString("m13"));
                        editor.putString("x1", jObj.getString("x1"));
                        editor.putString("x2", jObj.getString("x2"));
                        editor.putString("x3", jObj.getString("x3"));
                        editor.putString("x4", jObj.getString("x4"));
                        editor.putString("x5", jObj.getString("x5"));
                        editor.putString("x6", jObj.getString("x6"));
                        editor.putString("x7", jObj.getString("x7"));
                        editor.putString("x8", jObj.getString("x8"));
                        editor.putString("x9", jObj.getString("x9"));
                        editor.putString("x10", jObj.getString("x10"));
                        editor.putString("x11", jObj.getString("x11"));
                        editor.putString("x12", jObj.getString("x12"));
                        editor.putString("x13", jObj.getString("x13"));
                        editor.putString("wlink", jObj.getString("wlink"));

                        // commit blocks until the write finishes, which is acceptable here because
                        // this is a background thread.
                        editor.commit();


                        shownote = jObj.getString("topshow");
                        note = jObj.getString("topnoti");

                        JSONArray jsonArray = jObj.getJSONArray("msg");

                        // The new list is made only after every top-level field has been read, so
                        // a response missing one of them keeps the previous rows.
                        rows = new ArrayList<HomeResModel>();


                        // One row per element of "msg". For example, three elements give three
                        // rows, and an empty array gives an empty list that clears the screen. If
                        // a later element lacks a field, the exception leaves rows holding the
                        // elements read before it, and those replace the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The same top-level "gettime" value is passed to every row.
                            String currentTime =jObj.getString("gettime");
                            JSONObject jo = jsonArray.getJSONObject(i);
                            String id = jo.getString("id");
                            String name = jo.getString("name");
                            String res = jo.getString("res");
                            String charturl = jo.getString("charturl");
                            String starttime = jo.getString("opentime");
                            String endtime = jo.getString("closetime");
                            String closed = jo.getString("closed");
                            String open2 = jo.getString("open2");

                            // Read fresh from the preferences for each row, not taken from the
                            // activity's prod field.
                            String prod = pref.getString("prod", "0");

                            rows.add(new HomeResModel(id, name, res, charturl, starttime, endtime, closed,currentTime,open2,"","",prod));

                        }

                    }

                }


            } catch (MalformedURLException e) {
                // Every failure is only printed. Execution still falls through to the final post,
                // which closes the dialog.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Runs on the main thread after the network work, successful or not.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The dialog is not cancelable, so it is normally still showing. If it is not,
                    // none of the steps below run, including stopping the refresh spinner.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);

                        }
                        // The list is replaced only when this round produced rows; otherwise the
                        // previous rows stay and are redrawn.
                        if (rows != null) {
                            hisList.clear();
                            hisList.addAll(rows);
                        }
                        cadp.notifyDataSetChanged();


                    }
                }
            });

        }
    }


}
