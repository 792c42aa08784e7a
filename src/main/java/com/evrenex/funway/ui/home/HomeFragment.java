/*
 * Shows the home screen. It wires buttons either to other activities or to links that come from
 * the server, then loads home data from a backend with a JSON POST on a worker thread and shows
 * it. Each load is a fetchData thread. It posts a progress dialog to the main-thread handler,
 * sends the request, and parses the reply into fields, shared preferences and a row list. It then
 * posts a closing runnable that dismisses the dialog and updates the views, the host's point
 * display and the list adapter. A load starts when the view is created, on a swipe refresh, and on
 * a resume after a pause.
 */
package com.evrenex.funway.ui.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrenex.funway.R;
import com.evrenex.funway.activities.Deposit;
import com.evrenex.funway.activities.KalyanOtc;
import com.evrenex.funway.activities.MainActivity;
import com.evrenex.funway.activities.PlayGali;
import com.evrenex.funway.activities.PlaySline;
import com.evrenex.funway.activities.WithdrawD;
import com.evrenex.funway.adapters.CustomHchartAdapter;
import com.evrenex.funway.databinding.FragmentHomeBinding;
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

public class HomeFragment extends Fragment {
    
    private FragmentHomeBinding binding;
    
    /**
     * Holds the "MyPref" store. It is read for "prod" and "usrid", and a successful reply writes
     * the credit, limits and the m, x and wlink values into it.
     */
    SharedPreferences pref;
    
    RecyclerView recyclerView;
    private CustomHchartAdapter cadp;
    /**
     * This is the same list object the adapter is built with in setRecyclerV. Fetches therefore
     * refill it in place instead of replacing it, so the adapter keeps seeing the new rows.
     */
    List<HomeResModel> hisList = new ArrayList<>();
    
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, here the
     * main thread. Because of this, the dialog and closing posts of every fetch run on the UI
     * thread in the order they were posted.
     */
    Handler hnd = new Handler();
    
    RelativeLayout rl;
    LinearLayout grd;
    
    TextView playgali, strline;
    
    TextView tv, toptxt;
    
    RelativeLayout box1;
    LinearLayout box2;
    
    /**
     * Set by onPause and checked by onResume, so a resume triggers a fetch only after a pause. The
     * first resume after onCreateView does not repeat the fetch that onCreateView already started.
     */
    boolean loaded = false;
    
    String prod = "", newpoint, toptxtg, shownote, note;
    String currentTime = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(new Date());
    /**
     * autodep starts as "yes", so before any reply a deposit tap opens the Deposit activity.
     * deplink and grlink start empty, so link taps do nothing until a reply with call_status "1"
     * fills them.
     */
    String autodep = "yes", deplink="", grlink="";

    SwipeRefreshLayout swipeRefreshLayout;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        
        SwipeRefreshLayout root = binding.getRoot();
        LinearLayout deposit1 = binding.deposit1;
        LinearLayout kalotc1 = binding.kalotc1;
        LinearLayout withdraw1 = binding.withdraw1;
        LinearLayout grlink1 = binding.grlink1;
        LinearLayout deposit2 = binding.deposit2;
        LinearLayout kalotc2 = binding.kalotc2;
        LinearLayout withdraw2 = binding.withdraw2;
        LinearLayout grlink2 = binding.grlink2;
        
        
        rl = binding.hometopnotibox1;
        
        grd = binding.addmoneybox1;
        box1 = binding.box1;
        box2 = binding.box2;
        playgali = binding.playgali1;
        strline = binding.playstr1;
        toptxt = binding.toptxt1;
        
        recyclerView = binding.recyclerview2;
        
        
        // A TextView set to marquee ellipsizing scrolls only while it is selected. This keeps the
        // top text moving without needing focus.
        toptxt.setSelected(true);
        
        strline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), PlaySline.class);
                startActivity(in);
            }
        });
        
        
        kalotc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), KalyanOtc.class);
                startActivity(in);
            }
        });
        
        kalotc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), KalyanOtc.class);
                startActivity(in);
            }
        });
        
        
        playgali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), PlayGali.class);
                startActivity(in);
            }
        });
        
        
        swipeRefreshLayout = binding.swiperefresh1;
        // Gives setPoint a value even when no fetch has succeeded, because the closing post passes
        // newpoint on after failures too.
        newpoint = "0";
        
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                new fetchData().start();
            }
        });
        
        // The default "0" counts as not "no", so a missing pref shows the add-money box and both
        // boxes. Only an explicit "no" leaves them at their layout visibility.
        prod = pref.getString("prod", "0");
        if(!prod.equals("no")) {
            grd.setVisibility(LinearLayout.VISIBLE);
            box1.setVisibility(RelativeLayout.VISIBLE);
            box2.setVisibility(LinearLayout.VISIBLE);
        }
    
        // Chooses at tap time, using whatever the latest successful fetch stored. autodep "yes"
        // opens the in-app Deposit screen, any other value opens deplink in a viewer app if it is
        // non-empty, and otherwise the tap does nothing.
        deposit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(autodep.equals("yes")){
                    Intent in = new Intent(getContext(), Deposit.class);
                    startActivity(in);
                }else if(!deplink.equals("")){
                    Uri webpage = Uri.parse(deplink);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            }
        });
        
        
    
        deposit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(autodep.equals("yes")){
                    Intent in = new Intent(getContext(), Deposit.class);
                    startActivity(in);
                }else if(!deplink.equals("")){
                    Uri webpage = Uri.parse(deplink);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            }
        });
    
        // Opens grlink with ACTION_VIEW, which hands the link to whichever app handles it. The
        // empty check keeps a tap before the first successful fetch from parsing an empty Uri.
        grlink1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!grlink.equals("")){
                    Uri webpage = Uri.parse(grlink);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            }
        });
    
        grlink2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!grlink.equals("")){
                    Uri webpage = Uri.parse(grlink);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(webIntent);
                }
            }
        });
    
        withdraw1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), WithdrawD.class);
                startActivity(in);
            }
        });
        
    
        withdraw2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getContext(), WithdrawD.class);
                startActivity(in);
            }
        });
        
        
        // The adapter must be attached to hisList before the first fetch starts, because that
        // fetch's closing post calls cadp.notifyDataSetChanged.
        setRecyclerV();
    
        new fetchData().start();
        
        return root;
    }
    
    /**
     * Fixed size lets the RecyclerView skip relayout of itself when only its items change. A
     * vertical LinearLayoutManager stacks the result rows.
     */
    private void setRecyclerV(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cadp = new CustomHchartAdapter(getContext(), hisList);
        recyclerView.setAdapter(cadp);
    }
    
    @Override
    public void onDestroyView() {
        // The closing post of a fetch checks for this null binding and skips all view updates once
        // the view is gone.
        super.onDestroyView();
        binding = null;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        if(loaded) {
            loaded = false;
            
            new fetchData().start();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // reload the home data when the fragment is resumed
        loaded = true;
    }
    
    /**
     * One instance runs per load. Its data buffer, dialog and rows belong to that load, so
     * overlapping loads, for example from repeated swipe refreshes, do not mix their replies.
     */
    class fetchData extends Thread {
        /**
         * Starts empty for each new thread. The reply's lines are appended without their line
         * breaks, which JSON parsing does not need.
         */
        String data = "";
        /**
         * This fetch's own dialog, so a fetch that overlaps this one cannot replace the dialog that
         * this fetch's closing post dismisses.
         */
        ProgressDialog prg;
        /**
         * The rows read by this fetch, set only once a reply with call_status "1" is read. The
         * closing post moves them into hisList on the main thread.
         */
        List<HomeResModel> rows;
        
        /**
         * Runs off the main thread. The network and JSON work happen here, while all dialog and
         * view work goes through hnd.post.
         */
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // No dialog once the fragment has left its activity (e.g. after a rotation).
                    if(getActivity() == null) return;
                    prg = new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
    
            try {
                loaded = false;
                URL url = new URL("https://backend.example/ion3/action.php");
                
                JSONObject jsonParam = new JSONObject();
                // usrid falls back to "0" when no user id was stored, so the request is still
                // sent.
                jsonParam.put("user_id", pref.getString("usrid", "0"));
                jsonParam.put("data_for", "get_home_results");
                jsonParam.put("ver", "1.0.4");
                jsonParam.put("mr", "1");
                jsonParam.put("authCode", "YOUR_AUTH_CODE");
                
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                
                conn.setDoOutput(true);
                
                // The body is written and closed before getInputStream is called. Reading the
                // reply is what completes the POST exchange.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonParam.toString());
                
                os.flush();
                os.close();
                
                InputStream is = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                
                String s = "";
                
                while ((s = bufferedReader.readLine()) != null) {
                    data += s;
                }
                bufferedReader.close();conn.disconnect();
                
                // An empty reply parses nothing. rows then stays null, and the closing post leaves
                // hisList as it was.
                if(!data.isEmpty()) {
                    JSONObject obt = new JSONObject(data);
                    
                    // Any other call_status keeps all fields and prefs unchanged. Any missing key
                    // makes getString throw a JSONException, which stops the parse at that key.
                    // Fields assigned before that key keep their new values, and commit is reached
                    // only if every pref key was present.
                    if(obt.getString("call_status").equals("1")) {
                        newpoint = obt.getString("point");
                        toptxtg = obt.getString("toptxtg");
    
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("credit", newpoint);
                        editor.putString("mindep", obt.getString("mindep"));
    
                        editor.putString("maxdep", obt.getString("maxdep"));
                        editor.putString("minbid", obt.getString("minbid"));
                        editor.putString("m1", obt.getString("m1"));
                        editor.putString("m2", obt.getString("m2"));
                        editor.putString("m3", obt.getString("m3"));
                        editor.putString("m4", obt.getString("m4"));
                        editor.putString("m5", obt.getString("m5"));
                        editor.putString("m6", obt.getString("m6"));
                        editor.putString("m7", obt.getString("m7"));
                        editor.putString("m8", obt.getString("m8"));
                        editor.putString("m9", obt.getString("m9"));
                        editor.putString("m10", obt.getString("m10"));
                        editor.putString("m11", obt.getString("m11"));
                        editor.putString("m12", obt.getString("m12"));
                        editor.putString("m13", obt.getString("m13"));
    
                        editor.putString("x1", obt.getString("x1"));
                        editor.putString("x2", obt.getString("x2"));
                        editor.putString("x3", obt.getString("x3"));
                        editor.putString("x4", obt.getString("x4"));
                        editor.putString("x5", obt.getString("x5"));
                        editor.putString("x6", obt.getString("x6"));
                        editor.putString("x7", obt.getString("x7"));
                        editor.putString("x8", obt.getString("x8"));
                        editor.putString("x9", obt.getString("x9"));
                        editor.putString("x10", obt.getString("x10"));
                        editor.putString("x11", obt.getString("x11"));
                        editor.putString("x12", obt.getString("x12"));
                        editor.putString("x13", obt.getString("x13"));
    
    
                        editor.putString("wlink", obt.getString("wlink"));
                        // commit writes synchronously. That is acceptable here because this runs
                        // on the worker thread, and the values are on disk before the closing post
                        // runs.
                        editor.commit();
                        
                        // These fields are set only after the prefs commit succeeds. A reply
                        // missing any pref key therefore leaves the notice, deposit and group-link
                        // values from the previous load.
                        shownote = obt.getString("topshow");
                        note = obt.getString("topnoti");
                        deplink = obt.getString("deplink");
                        autodep = obt.getString("autodep");
                        grlink = obt.getString("grlink");
    
                        JSONArray msg = obt.getJSONArray("msg");
    
                        // The rows are collected in a list of this fetch. The closing post refills
                        // the list object the adapter holds with them and then tells the adapter.
                        rows = new ArrayList<>();
    
                        // If a row lacks a key, the JSONException ends the loop. rows then keeps
                        // the rows read before it, and the closing post still shows those.
                        for(int i=0;i<msg.length();i++) {
                            
                            // gettime is a top-level value, so every row gets the same one. For
                            // example, with three msg entries all three models carry the reply's
                            // single gettime.
                            String gettime = obt.getString("gettime");
                            JSONObject ob = msg.getJSONObject(i);
                            String g_id = ob.getString("id");
                            String g_name = ob.getString("name");
                            String g_num = ob.getString("res");
                            String charturl = ob.getString("charturl");
                            String g_open = ob.getString("opentime");
                            String g_close = ob.getString("closetime");
                            String g_closed = ob.getString("closed");
                            String g_open2 = ob.getString("open2");
                            // This local shadows the field of the same name and is read again from
                            // prefs for each row, so each model carries the current "prod" value.
                            String prod = pref.getString("prod", "0");
        
                            // The two empty strings fill model fields that this reply does not
                            // supply.
                            rows.add(new HomeResModel(g_id, g_name, g_num, charturl, g_open, g_close, g_closed, gettime, g_open2, "", "", prod));
                        }
                    }
                }
                
            }
            catch (MalformedURLException e) {
                // Each failure is only logged. The closing post below still runs and dismisses the
                // dialog.
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            
            // Queued on the same handler after the dialog post, so it runs after prg is assigned
            // and shown, unless the fragment had already left. It also runs after any caught
            // failure, which dismisses the dialog and redraws with whatever values the fields
            // already held.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The view may be gone by now (e.g. after a rotation): then only this fetch's
                    // dialog is closed, while the fragment is still in its activity.
                    if(!isAdded() || binding == null) {
                        // prg is null when the dialog post found no activity. The getActivity
                        // check here skips dismiss in that case, which also skips it if the
                        // fragment left after the dialog was shown.
                        if(getActivity() != null) prg.dismiss();
                        return;
                    }
                    // A dialog that is not showing, for example one that was never shown, makes
                    // this post skip every view update. Otherwise the point shown by the host
                    // MainActivity is set from newpoint, which is "0" before any success or the
                    // last value parsed.
                    if(prg.isShowing()) {
                        prg.dismiss();
                        toptxt.setText(toptxtg);
                    
                        // This stops the swipe spinner whether the load came from a swipe or not.
                        // A load started by onCreateView or onResume finds it not refreshing.
                        if(swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    
                        TextView hometopnoti1 = binding.hometopnoti1;
                    
                        // Comparing with the literal first tolerates a null shownote, which is
                        // what it holds before any successful reply. The notice box then stays
                        // hidden.
                        if("yes".equals(shownote)){
                            rl.setVisibility(View.VISIBLE);
                            hometopnoti1.setText(note);
                        }else{
                            rl.setVisibility(View.GONE);
                        }
                    
                        ((MainActivity) getActivity()).setPoint(newpoint);
                    
                        // Null means no call_status "1" reply was parsed. The list is left
                        // unchanged, though the adapter is still told to redraw.
                        if(rows != null) {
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
