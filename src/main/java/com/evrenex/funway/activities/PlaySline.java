/*
 * Shows a list of results with live countdowns and a dropdown of names, both filled from one JSON
 * endpoint. Each fetchData thread posts a non-cancelable dialog and sends the stored user id with
 * the selected id and name. It parses the reply off the main thread, then posts a runnable that
 * swaps the rows into dataModels (and, while no name is selected, the names into aList and
 * arrayList). That runnable refreshes both adapters and restarts the one-second countdown in
 * setRtime. A fetch runs at creation, after a name is picked, and on returning to the screen after
 * onPause.
 */
package com.evrenex.funway.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.evrenex.funway.R;
import com.evrenex.funway.adapters.StrChartAdapter;
import com.evrenex.funway.models.StrResModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaySline extends AppCompatActivity {
    TextView txt2,credtv,ratetxt;
    AutoCompleteTextView mrtxt;

    Handler hnd=new Handler();
    final Handler handler = new Handler();
    Button bidhis,winhis,reschart;

    /**
     * aList and arrayList are kept parallel: entry i of arrayList is the name of entry i of aList,
     * which also holds id, churl and closed. The dropdown adapter wraps arrayList, and both lists
     * are changed only in runnables posted to hnd on the main thread.
     */
    List<HashMap<String, String>> aList=new ArrayList<HashMap<String, String>>();
    ArrayAdapter<String> arrayAdapter;

    ArrayList<String> arrayList=new ArrayList<String>();

    SharedPreferences pref;
    ListView lv;
    String newpoint="0";
    /**
     * loaded is set by onPause and tested by onResume, so coming back to the screen fetches again;
     * each fetch clears it when it starts.
     */
    boolean loaded=false,menuCr=false;
    /**
     * mrid and mrn stay empty until a name is picked from the dropdown. While mrid is empty the
     * reply's name list is rebuilt; afterwards only the rows change.
     */
    String utype="",mrid="",mrn="";
    String rtxt="";

    private StrChartAdapter cadp;

    ArrayList<StrResModel> dataModels;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_sline);

        pref=getSharedPreferences("MyPref", MODE_PRIVATE);
        utype=pref.getString("utype","0");
        newpoint="0";

        reschart=findViewById(R.id.reschart1);

        mrtxt=findViewById(R.id.smrname1);
        ratetxt=findViewById(R.id.ratetxt1);

        arrayAdapter=new ArrayAdapter<String>(this,R.layout.spin_list_item,arrayList);
        mrtxt.setAdapter(arrayAdapter);
        mrtxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts in the dropdown, which a typed filter narrows, so the picked name
                // is looked up in the full list.
                HashMap<String, String> ll=aList.get(arrayList.indexOf(arrayAdapter.getItem(position)));
                mrid=ll.get("id");
                mrn=ll.get("name");

                // Fetches again with the picked id and name, so the rows now belong to that name
                // and the name list is left as it is.
                new fetchData().start();
            }
        });


        reschart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SResChart with a fixed title and chart address, which it reads there from
                // these two extras.
                Intent i = new Intent(PlaySline.this, SResChart.class);
                i.putExtra("mrname","RESULT CHARTS");
                i.putExtra("charturl","http://app.example/ion3/schart.php?id=63");
                startActivity(i);
            }
        });

        // dataModels is the list StrChartAdapter draws from. It is refilled in place by each
        // successful fetch and changed every second by setRtime, each time followed by
        // notifyDataSetChanged.
        dataModels= new ArrayList<>();
        lv = findViewById(R.id.listview1);
        cadp = new StrChartAdapter(dataModels,this);
        lv.setAdapter(cadp);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
        new fetchData().start();
    }
    /**
     * Starts a ticker that runs once a second on the main thread and reposts itself until
     * onDestroy or the next setRtime call removes it. Clearing the callbacks first keeps each
     * fetch from adding another ticker that would make the rows count down twice as fast.
     */
    public void setRtime(){
        handler.removeCallbacksAndMessages(null);
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                for(int i=0;i < dataModels.size(); i++){
                    StrResModel obb=dataModels.get(i);
                    // Only rows whose close2 is "false" tick, and getRtime2 holds their remaining
                    // whole seconds as text. For example "3725" becomes 3724, shown as 01:02:04
                    // (3724/3600 = 1, 124/60 = 2, 3724%60 = 4). Once the count reaches 0, the next
                    // tick sets "00:00:00" and close2 "true", so the row is skipped from then on.
                    if(obb.getClose2().equals("false")){
                        long seconds=Long.parseLong(obb.getRtime2());
                        if(seconds<1){
                            obb.setRtime("00:00:00");
                            obb.setClose2("true");
                        }else{
                            seconds--;
                            long HH = seconds/3600;
                            long MM = (seconds%3600)/60;
                            long SS = seconds%60;
                            obb.setRtime2(String.valueOf(seconds));
                            obb.setRtime(String.format("%02d:%02d:%02d",HH,MM,SS));
                        }
                    }
                }
                cadp.notifyDataSetChanged();

                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Runs the request off the main thread. The dialog, the adapters' lists and text views are
     * updated only inside runnables posted to hnd.
     */
    class fetchData extends Thread {
        String data ="";
        // Each fetch has its own dialog, so a fetch started while another runs does not overwrite
        // the other's dialog.
        ProgressDialog prg;
        // The reply is read into these; the done runnable copies them into the adapters' lists.
        // They stay null unless call_status is "1"; names stays null too while a name is selected.
        List<StrResModel> rows;
        List<HashMap<String, String>> names;
        List<String> nameTexts;
        // Stays true unless a reply was read and parsed.
        boolean failed=true;
        @Override
        public void run() {
            // The dialog is created in a runnable on the main thread. The done runnable is posted
            // later to the same handler, so it runs after this one and prg is already set when it
            // is read.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(PlaySline.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try{
                // Cleared here so that a pause during this fetch still makes onResume fetch again.
                loaded=false;
                URL url = new URL("https://app.example/ion3/starlineres.php");
                JSONObject requestJsonObject=new JSONObject();
                requestJsonObject.put("user_id", pref.getString("usrid","0"));
                requestJsonObject.put("ver", "1.0.4");
                requestJsonObject.put("mr",mrid);
                requestJsonObject.put("mrn",mrn);
                requestJsonObject.put("authCode","YOUR_AUTH_CODE");


                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Access-Control-Allow-Origin", "*");
                urlConnection.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.writeBytes(requestJsonObject.toString());
                wr.flush();
                wr.close();

                InputStream in = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line = "";
                while ((line = reader.readLine()) != null) {
                    data = data + line;
                }
                reader.close();urlConnection.disconnect();
                // An empty body leaves failed true. A reply whose call_status is not "1" still
                // clears failed but leaves rows null, so the done runnable neither shows a message
                // nor replaces the rows.
                if (!data.isEmpty()) {
                    JSONObject obj = new JSONObject(data);
                    String success=obj.getString("call_status");
                    if(success.equals("1")){
                        rtxt = obj.getString("ratetxt");

                        JSONArray lotArray=obj.getJSONArray("msg");
                        JSONArray mrnames=obj.getJSONArray("mrname");

                        rows=new ArrayList<StrResModel>();

                        if(mrid==""){
                            names=new ArrayList<HashMap<String, String>>();
                            nameTexts=new ArrayList<String>();
                            for (int i = 0; i < mrnames.length(); i++) {
                                JSONObject mrobj = mrnames.getJSONObject(i);
                                HashMap<String, String> m=new HashMap<String, String>();
                                m.put("id",mrobj.getString("id"));
                                m.put("name",mrobj.getString("name"));
                                m.put("churl",mrobj.getString("charturl"));
                                m.put("closed",mrobj.getString("closed"));
                                names.add(m);
                                nameTexts.add(mrobj.getString("name"));
                            }
                        }

                        for (int j = 0; j < lotArray.length(); j++) {

                            // gettime is a top-level field, so every row gets the same value.
                            // rtime goes into the model twice.
                            String gettme= obj.getString("gettime");
                            JSONObject obb =lotArray.getJSONObject(j);
                            String id = obb.getString("id");
                            String name = obb.getString("name");
                            String res = obb.getString("res");
                            String status = obb.getString("closed");
                            String rtime = obb.getString("rtime");
                            String mnam = obb.getString("mnam");
                            rows.add(new StrResModel(id, name, res,status,gettme,rtime,mnam,rtime));
                        }
                    }
                    failed=false;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Nothing changes unless this fetch's own dialog is still showing.
                    if (prg.isShowing()) {
                        prg.dismiss();

                        // A failed request or an empty or malformed reply shows a message and keeps
                        // the previous rows.
                        if(failed){
                            Toast.makeText(PlaySline.this, "Unable to connect. Please try again.", Toast.LENGTH_SHORT).show();
                        }else if(rows!=null){
                            dataModels.clear();
                            dataModels.addAll(rows);
                            if(names!=null){
                                aList.clear();
                                aList.addAll(names);
                                arrayList.clear();
                                arrayList.addAll(nameTexts);
                            }
                        }

                        // The dropdown is refreshed only while no name is selected, the only case
                        // in which arrayList is rebuilt.
                        if(mrid==""){
                            arrayAdapter.notifyDataSetChanged();
                        }

                        cadp.notifyDataSetChanged();
                        // rtxt keeps its last value when a reply lacks call_status "1", so the
                        // rate text then stays as it was.
                        ratetxt.setText(rtxt);
                        // Restarts the countdown from the current rows, whether or not this fetch
                        // replaced them.
                        setRtime();

                        if(mrid=="" && aList.size()>0){
                            // The first name comes from the full list, as the adapter holds only the
                            // names matching a filter typed earlier. Passing false puts it in the
                            // field without opening the filtered dropdown.
                            mrtxt.setText(arrayList.get(0),false);
                        }
                    }
                }
            });
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(item, R.layout.menu_new);

        View notif = MenuItemCompat.getActionView(item);

        // The credit badge shows the stored credit, or "0" when none is stored.
        credtv = notif.findViewById(R.id.credit1);
        credtv.setText(pref.getString("credit","0"));
        menuCr=true;

        return true;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (loaded) {
            loaded=false;
            new fetchData().start();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the screen left the foreground, so the next onResume fetches. On first start
        // loaded is false, so the fetch from onCreate is the only one.
        loaded = true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that setRtime keeps reposting, so it does not hold the activity.
        handler.removeCallbacksAndMessages(null);
    }

}
