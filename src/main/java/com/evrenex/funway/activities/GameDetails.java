/*
 * Opens with the slip's header from the intent extras, then replaces it with the server's copy:
 * fetchData("get_slip") fills the market, date, slip number, total, won amount, paid state and the
 * bid list shown in recyclerview3. The paid1 button sends fetchData("mark_paid") and, on success,
 * shows the slip as paid without reloading. printgame1 opens PrintGame for the same slip. tickid
 * from the intent identifies the slip in every request.
 */
package com.evrenex.funway.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrenex.funway.adapters.GameDetAdapter;
import com.evrenex.funway.databinding.ActivityGameDetailsBinding;
import com.evrenex.funway.models.GameModel;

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
 * One bid slip: its market, date, slip number, bids and total, what it won, and whether that was
 * paid. Opened from HistoryAdapter with the extras mrname, datetime, points, tickid and paid.
 */
public class GameDetails extends AppCompatActivity {
    private ActivityGameDetailsBinding binding;
    SharedPreferences pref;
    ProgressDialog prg;
    Handler hnd=new Handler();
    GameDetAdapter gameDetAdapter;
    List<GameModel> gamelist=new ArrayList<>();
    String tickid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityGameDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);

        Intent ii=getIntent();
        tickid=ii.getStringExtra("tickid");
        binding.mrname1.setText(ii.getStringExtra("mrname"));
        binding.datetime1.setText(ii.getStringExtra("datetime"));
        binding.totaltxt1.setText(ii.getStringExtra("points"));
        // The won box and pay button stay hidden until get_slip answers, since only the server
        // reply says whether the slip won.
        binding.wontb1.setVisibility(View.GONE);
        binding.paid1.setVisibility(View.GONE);
        binding.paidtxt1.setText("Paid");
        // Shows "Paid" straight away only when the extra is exactly "paid"; a missing extra hides
        // it.
        binding.paidtxt1.setVisibility("paid".equals(ii.getStringExtra("paid")) ? View.VISIBLE : View.GONE);

        binding.recyclerview3.setLayoutManager(new LinearLayoutManager(this));
        // fetchData refills gamelist and calls notifyDataSetChanged on this adapter to show the
        // bids.
        gameDetAdapter=new GameDetAdapter(this,gamelist);
        binding.recyclerview3.setAdapter(gameDetAdapter);

        binding.paid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request; after success paid1 is hidden, so it can't be
                // pressed again on this screen.
                new fetchData("mark_paid").start();
            }
        });
        binding.printgame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GameDetails.this,PrintGame.class);
                // PrintGame receives the slip id under the key gameid, not tickid.
                intent.putExtra("gameid",tickid);
                startActivity(intent);
            }
        });

        // Started last, after the adapter and listeners are set up, so the reply has a list to
        // fill.
        new fetchData("get_slip").start();
    }

    private void ShowDialog(String msg){
        AlertDialog.Builder builder=new AlertDialog.Builder(GameDetails.this);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dlg=builder.create();
        dlg.show();
    }

    // Posts get_slip (fills the screen) or mark_paid (shows the slip as paid) for this slip
    class fetchData extends Thread{
        /**
         * dataFor is sent to the server as data_for and also picks which branch handles the reply.
         */
        String data="",dataFor;
        fetchData(String dataFor){
            this.dataFor=dataFor;
        }
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Queued before the request, so by the time the result Runnable posted to the
                    // same Handler runs, prg exists.
                    prg=new ProgressDialog(GameDetails.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url=new URL("https://app.example/ion3/action.php");
                JSONObject jsonobj=new JSONObject();
                jsonobj.put("user_id",pref.getString("usrid","0"));
                jsonobj.put("tickid",tickid);
                jsonobj.put("data_for",dataFor);
                jsonobj.put("authCode","YOUR_AUTH_CODE");
                HttpURLConnection con=(HttpURLConnection)url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Accept","application/json");
                con.setRequestProperty("Content-Type","application/json");
                con.setDoOutput(true);
                DataOutputStream os=new DataOutputStream(con.getOutputStream());
                os.writeBytes(jsonobj.toString());
                os.flush();
                os.close();
                InputStream in=con.getInputStream();
                BufferedReader br=new BufferedReader(new InputStreamReader(in));
                String line;
                // A failed request, whether a bad HTTP status or no network, leaves data empty,
                // and the dialog then closes with no message.
                while((line=br.readLine())!=null){
                    data+=line;
                }
            }catch (MalformedURLException e){
                e.printStackTrace();
            }catch (IOException e){
                e.printStackTrace();
            }catch (JSONException e){
                e.printStackTrace();
            }
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    if(prg.isShowing()){
                        prg.dismiss();
                        if(!data.isEmpty()){
                            try {
                                JSONObject json=new JSONObject(data);
                                // Any call_status other than "1" shows err_msg, whichever action
                                // was sent.
                                if(!json.getString("call_status").equals("1")){
                                    ShowDialog(json.getString("err_msg"));
                                }else if(dataFor.equals("mark_paid")){
                                    // A successful mark_paid swaps the pay button for the "Paid"
                                    // label without fetching the slip again.
                                    binding.paid1.setVisibility(View.GONE);
                                    binding.paidtxt1.setVisibility(View.VISIBLE);
                                }else{
                                    binding.mrname1.setText(json.getString("market"));
                                    binding.datetime1.setText(json.getString("datetime"));
                                    binding.slipno2.setText("Slip No. "+json.getString("slip"));
                                    binding.totaltxt1.setText(json.getString("total"));
                                    String won=json.getString("won");
                                    boolean paid=json.getString("paid").equals("paid");
                                    // The won box shows only for a won slip; paid1 only while it is not yet paid
                                    binding.wontxt1.setText(won);
                                    // For example, won "" hides the won box and paid1; won "500"
                                    // with paid "unpaid" shows both and hides the "Paid" label;
                                    // won "500" with paid "paid" shows the box and the label only.
                                    binding.wontb1.setVisibility(won.equals("") ? View.GONE : View.VISIBLE);
                                    binding.paid1.setVisibility(!won.equals("") && !paid ? View.VISIBLE : View.GONE);
                                    binding.paidtxt1.setVisibility(paid ? View.VISIBLE : View.GONE);
                                    JSONArray gList=json.getJSONArray("data");
                                    // Cleared first so a second get_slip reply replaces the rows
                                    // instead of adding to them.
                                    gamelist.clear();
                                    for(int i=0;i<gList.length();i++){
                                        JSONObject item=gList.getJSONObject(i);
                                        // The first argument is the row's position in the reply as
                                        // text, so rows are numbered "0", "1", "2" in server
                                        // order.
                                        gamelist.add(new GameModel(String.valueOf(i),item.getString("session"),item.getString("digit"),
                                                item.getString("point"),"",item.getString("gametype"),item.getString("won"),0));
                                    }
                                    gameDetAdapter.notifyDataSetChanged();
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }
}
