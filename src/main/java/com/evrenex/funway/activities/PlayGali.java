/*
 * An activity that loads a results listing from a server and shows it in two two-column grids,
 * with the user's credit in the action bar. A fetchData worker thread posts a JSON request, stores
 * the credit and limits from the reply in the "MyPref" preferences, and parses rows that a
 * runnable posted to the UI thread copies into the lists the adapters hold. Fetches start in
 * onCreate, on swipe-to-refresh, and in onResume after a pause. When a reply carries a long enough
 * image address, FetchImage downloads it, shows the slot box and sets both scrolling images from
 * r1 and r2.
 */
package com.evrenex.funway.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrenex.funway.R;
import com.evrenex.funway.adapters.HchartAdapter;
import com.evrenex.funway.adapters.HchartAdapter2;
import com.evrenex.funway.models.HomeResModel;
import com.evrenex.funway.utils.IEventEnd;
import com.evrenex.funway.utils.ImageViewScrolling;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the IEventEnd listener of both scrolling images, so their
 * eventEnd callbacks arrive here.
 */
public class PlayGali extends AppCompatActivity implements IEventEnd {
    /**
     * Both handlers are built during construction on the UI thread, so runnables that worker
     * threads post to either one run on the UI thread, in the order that handler received them.
     */
    Handler hnd=new Handler();
    Handler mainHandler=new Handler();
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView,recyclerView2;
    HchartAdapter hchartAdapter;
    HchartAdapter2 hchartAdapter2;
    SharedPreferences pref;
    Button chartbt2;
    /**
     * hisList feeds the first grid and hisList2 the second; the adapters hold these very list
     * objects, so they are only changed in place and only on the UI thread.
     */
    List<HomeResModel> hisList=new ArrayList<>(),hisList2=new ArrayList<>();
    TextView credtv;
    /**
     * The credit text for the action bar; it keeps its last value when a fetch fails or the
     * reply's call_status is not "1".
     */
    String newpoint="0";
    TextView txt2;
    ImageViewScrolling image1,image2;
    /**
     * Written by each fetch whose status is "1" and read later by FetchImage's UI runnable.
     */
    String r1,r2;

    /**
     * Set by onPause and cleared by onResume, so a resume refetches only after a pause, not on the
     * first resume that follows onCreate.
     */
    boolean loaded=false;
    /**
     * credtv exists only once onCreateOptionsMenu has run; a fetch that finishes earlier skips the
     * action bar text, and the menu then shows the credit that fetch committed to preferences.
     */
    boolean menuCr=false;
    String utype="";
    String imgurl="";
    int count_done=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_gali);

        // This permits all operations on the main thread. The screen's downloads, the slot image's
        // included, run on worker threads, so none of them relies on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();StrictMode.setThreadPolicy(policy);

        image1=findViewById(R.id.image1);
        image2=findViewById(R.id.image2);
        image1.setEventEnd(this);
        image2.setEventEnd(this);
        recyclerView=findViewById(R.id.recyclerview2);
        recyclerView2=findViewById(R.id.recyclerview3);

        // These preferences supply the usrid sent with each request and receive credit, limits and
        // wlink from each reply whose status is "1".
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        utype=pref.getString("utype","0");

        swipeRefreshLayout=findViewById(R.id.swiperefresh1);
        newpoint="0";
        // Each pull starts a new fetchData, and that fetch's closing runnable stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        (new fetchData()).start();
                    }
                }
        );

        findViewById(R.id.home2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // ChartView gets the screen title and the chart address as the extras "mrname" and
        // "charturl".
        findViewById(R.id.with2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PlayGali.this,ChartView.class);
                intent.putExtra("mrname","GALI DISAWER CHART");
                intent.putExtra("charturl","https://app-server.example/ion3/ndchart2.php");
                startActivity(intent);
            }
        });
        findViewById(R.id.gamerate2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PlayGali.this,GameRates.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.fab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens whatever wlink the last successful fetch stored. The default is "0"
                // before any fetch, which no app opens, so the tap then does nothing.
                Uri uri=Uri.parse(pref.getString("wlink","0"));
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        // The adapters are attached before the first fetch starts, because every fetch's closing
        // runnable calls notifyDataSetChanged on both of them.
        setRecyclerV();
        (new fetchData()).start();
    }

    /**
     * result and count are not used; three calls move count_done from 0 to 1, then 2, then back to
     * 0.
     */
    @Override
    public void eventEnd(int result, int count) {
        // cycles 0..2 as the slot reels finish
        if(count_done<2){
            count_done=count_done+1;
        }else {
            count_done=0;
        }
    }

    private void setRecyclerV(){
        // Two columns per row in each grid; the second grid is set up the same way.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        hchartAdapter=new HchartAdapter(this,hisList);
        recyclerView.setAdapter(hchartAdapter);

        recyclerView2.setLayoutManager(new GridLayoutManager(this,2));
        hchartAdapter2=new HchartAdapter2(this,hisList2);
        recyclerView2.setAdapter(hchartAdapter2);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The credit item gets a custom action view whose text view is kept in credtv; it starts
        // with the stored "credit", or "0" if none was stored.
        MenuItem customActionItem = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(customActionItem, R.layout.menu_new);
        View customActionView = MenuItemCompat.getActionView(customActionItem);
        credtv=customActionView.findViewById(R.id.credit1);
        credtv.setText(pref.getString("credit","0"));
        menuCr=true;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from ChartView or GameRates passes through onPause, so the screen reloads once
        // on coming back.
        if (loaded==true){
            loaded=false;
            (new fetchData()).start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        loaded=true;
    }

    /**
     * One network load of the screen: dialog up, POST, parse on this thread, then a single
     * UI-thread runnable that applies the results and takes the dialog down.
     */
    class fetchData extends Thread{
        String data="";
        // Each fetch has its own dialog, so an overlapping fetch cannot overwrite it and leave it up.
        ProgressDialog prg;
        // The rows are read on this thread and handed to the adapters' lists on the UI thread. They
        // stay null unless the reply's call_status is "1".
        List<HomeResModel> rows,rows2;
        // Set once a reply has been read and parsed; otherwise the user is told the fetch failed.
        boolean fetched=false;
        @Override
        public void run(){
            // The dialog is created on the UI thread; since the closing runnable is posted later
            // to this same handler, it always runs after prg has been assigned.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg=new ProgressDialog(PlayGali.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try{
                loaded=false;
                URL url=new URL("https://app-server.example/ion3/action.php");
                // The request body names the user, the requested data, a version string, "mr" and
                // an authCode, sent as one JSON object.
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("user_id",pref.getString("usrid","0"));
                jsonObject.put("data_for","get_home_results");
                jsonObject.put("ver","1.0.4");
                jsonObject.put("mr","2");
                jsonObject.put("authCode","YOUR_AUTH_CODE");
                HttpURLConnection conn=(HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept","application/json");
                conn.setRequestProperty("Content-Type","application/json");
                conn.setDoOutput(true);
                DataOutputStream os=new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonObject.toString());
                os.flush();
                os.close();
                InputStream in=conn.getInputStream();
                BufferedReader rd=new BufferedReader(new InputStreamReader(in));
                String line;
                // Lines are joined with no separator, which the JSON parser does not need.
                while ((line=rd.readLine())!=null){
                    data+=line;
                }
                rd.close();conn.disconnect();
                // An empty reply leaves fetched false, so the user gets the failure toast and the
                // lists stay as they were.
                if (!data.isEmpty()){
                    Log.d("homedata",data);
                    JSONObject jsonObject1=new JSONObject(data);
                    // Reset before the status check, so a reply whose status is not "1" hides the
                    // slot box.
                    imgurl="";
                    // getString and getJSONArray throw JSONException for a missing key, which
                    // jumps to the catch below with fetched still false.
                    if (jsonObject1.getString("call_status").equals("1")){
                        newpoint=jsonObject1.getString("point");
                        imgurl=jsonObject1.getString("imgurl");
                        r1=jsonObject1.getString("r1");
                        r2=jsonObject1.getString("r2");
                        SharedPreferences.Editor editor=pref.edit();
                        editor.putString("credit",newpoint);
                        //update some app settings from server response
                        editor.putString("mindep",jsonObject1.getString("mindep"));
                        editor.putString("maxdep",jsonObject1.getString("maxdep"));
                        editor.putString("minbid",jsonObject1.getString("minbid"));
                        editor.putString("wlink",jsonObject1.getString("wlink"));
                        // commit writes at once on this worker thread, before any row is parsed,
                        // so a later parse failure still leaves the new credit and wlink stored.
                        editor.commit();

                        JSONArray jsonArray=jsonObject1.getJSONArray("msg");
                        JSONArray jsonArray2=jsonObject1.getJSONArray("msg2");
                        // The adapters' lists from setRecyclerV are cleared and refilled from these
                        // rows in place on the UI thread, not reassigned, or the adapters keep
                        // showing the old lists.
                        rows=new ArrayList<>();rows2=new ArrayList<>();
                        for (int x=0;x<jsonArray.length();x++){
                            // This re-reads the same top-level point already stored above.
                            newpoint=jsonObject1.getString("point");
                            // gettime comes from the top-level object, so every row built from
                            // this reply carries the same value.
                            String gettime=jsonObject1.getString("gettime");
                            JSONObject jsonObject2=jsonArray.getJSONObject(x);
                            String id=jsonObject2.getString("id");
                            String name=jsonObject2.getString("name");
                            String res=jsonObject2.getString("res");
                            String res2=jsonObject2.getString("res2");
                            String charturl=jsonObject2.getString("charturl");
                            String opentime=jsonObject2.getString("opentime");
                            String closetime=jsonObject2.getString("closetime");
                            String closed=jsonObject2.getString("closed");
                            String open2=jsonObject2.getString("open2");
                            // Rows from "msg" pass an empty string where rows from "msg2" pass
                            // their own imgurl.
                            rows.add(new HomeResModel(id,name,res,charturl,opentime,closetime,closed,gettime,open2,res2,"",""));

                        }
                        // Same row parsing as above, for the second grid's "msg2" array, plus each
                        // row's imgurl.
                        for (int x=0;x<jsonArray2.length();x++) {
                            newpoint = jsonObject1.getString("point");
                            String gettime = jsonObject1.getString("gettime");
                            JSONObject jsonObject2 = jsonArray2.getJSONObject(x);
                            String id = jsonObject2.getString("id");
                            String name = jsonObject2.getString("name");
                            String bimg=jsonObject2.getString("imgurl");
                            String res = jsonObject2.getString("res");
                            String res2 = jsonObject2.getString("res2");
                            String charturl = jsonObject2.getString("charturl");
                            String opentime = jsonObject2.getString("opentime");
                            String closetime = jsonObject2.getString("closetime");
                            String closed = jsonObject2.getString("closed");
                            String open2 = jsonObject2.getString("open2");
                            rows2.add(new HomeResModel(id, name, res, charturl, opentime, closetime, closed, gettime,open2,res2,bimg,""));

                        }
                    }
                    // Set for any parsed reply, including one whose status is not "1"; then there
                    // is no toast, rows stay null and the lists keep their contents.
                    fetched=true;
                }
            }catch (MalformedURLException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }catch (JSONException e){
                e.printStackTrace();
            }
            // This runnable does all view and list work for the fetch, since views and the
            // adapters' lists must be touched on the UI thread.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The dialog cannot be cancelled by the user, so in normal use it is still
                    // showing here and the results are applied.
                    if (prg.isShowing()){
                        prg.dismiss();
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // An imgurl of 40 characters starts FetchImage, while an empty one, as
                        // after a failed fetch, hides the slot box.
                        if (imgurl.length()>31){new FetchImage(imgurl).start();}else{findViewById(R.id.slotbox1).setVisibility(View.GONE);}
                        if(menuCr){credtv.setText(newpoint);}
                        if (!fetched){Toast.makeText(PlayGali.this, "Unable to connect. Please try again.", Toast.LENGTH_SHORT).show();}
                        // With rows null the lists are left alone, yet both adapters are still
                        // notified, which only redraws the same rows.
                        if (rows!=null){hisList.clear();hisList.addAll(rows);hisList2.clear();hisList2.addAll(rows2);}
                        hchartAdapter.notifyDataSetChanged();
                        hchartAdapter2.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Downloads the slot image from the given address and then reveals the slot box.
     */
    class FetchImage extends Thread{
        String url;
        Bitmap bitmap;
        FetchImage(String url){
            this.url=url;
        }
        @Override
        public void run() {
            // The download and decode run on this worker thread; only the view updates are posted
            // to the UI thread. bitmap stays null if the stream fails or cannot be decoded.
            try {
                InputStream inputSt=new URL(url).openStream();
                bitmap= BitmapFactory.decodeStream(inputSt);
                inputSt.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Posted to mainHandler, which also runs on the UI thread, because views may only be
            // changed there.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((ImageView)findViewById(R.id.smrimg)).setImageBitmap(bitmap);
                    findViewById(R.id.slotbox1).setVisibility(View.VISIBLE);
                    // r1 and r2 from the last fetch are parsed as integers and passed with 10 to
                    // the two scrolling images.
                    image1.setValueRandom(Integer.parseInt(r1), 10);
                    image2.setValueRandom(Integer.parseInt(r2), 10);
                }
            });
        }
    }
}
