/*
 * Builds a list of bids on the device and sends it in one request. selectGame sets gcode, and the
 * per-code tables len, len2 and session then decide the hint, which inputs are shown, and how
 * addBid checks and labels a bid. addBid appends a GameModel to gamelist, which the adapter shows
 * and countTxt totals. PlaceBid posts the whole list with the market id and, on success, empties
 * it and stores the returned credit. setView supplies every view and the tab/code pairs, so it
 * must run before anything else in onCreate.
 */
package com.evrenex.funway.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.adapters.GameAdapter;
import com.evrenex.funway.databinding.ActivityPlayGameBinding;
import com.evrenex.funway.models.GameModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Bid slip of a main market (game codes 1..7). PlayGame2 and PlayStar reuse it with their own tabs, codes and slip adapter.
public class PlayGame extends AppCompatActivity {

    // Indexed by game code: name, length of the digit, length of a sangam's second part, and whether the game has a session.
    static final String[] names={"", "Single Digit", "Jodi", "Single Patti", "Double Patti", "Triple Patti", "Half Sangam", "Full Sangam",
            "Single Digit", "Single Patti", "Double Patti", "Triple Patti", "Single Digit", "Jodi"};
    /**
     * Example: code 6 (Half Sangam) has len 1, len2 3 and a session, so a valid bid is one digit
     * plus a three-digit Patti, stored as "5-123" and labelled Open or Close. Code 7 (Full Sangam)
     * needs a form like "123-456" and has no session.
     */
    static final int[] len={0, 1, 2, 3, 3, 3, 1, 3, 1, 3, 3, 3, 1, 2};
    static final int[] len2={0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0};
    static final boolean[] session={false, true, false, true, true, true, true, false, false, false, false, false, false, false};
    /**
     * Indexed by len, not by game code: 1 gives "Digit", 2 gives "Jodi", 3 gives "Patti". Index 0
     * is never read, because every code from 1 to 13 has a len of at least 1.
     */
    static final String[] hints={"", "Digit", "Jodi", "Patti"};

    ActivityPlayGameBinding binding;
    TextView[] tabs;
    /**
     * codes[i] is the game code of tabs[i], so the two arrays must keep the same length and order.
     */
    int[] codes;
    /**
     * Code of the selected tab; addBid reads all three tables with it, and it is set before any
     * bid can be added.
     */
    int gcode;
    /**
     * Market id that PlaceBid sends as market_id; PlayStar fills it from a different intent extra.
     */
    String mid;
    AutoCompleteTextView autocom1,autocom2,autocom3;
    TextInputLayout digit1,digit2,opencl1;
    TextInputEditText points1;
    RecyclerView recyclerview1;
    TextView totaltxt1;
    EditText totaltxt5;
    Button addbid1,submitgame1;
    List<GameModel> gamelist=new ArrayList<>();
    /**
     * Set by setView, so each screen picks its own slip adapter over the same gamelist.
     */
    RecyclerView.Adapter<?> adapter;
    SharedPreferences pref;
    ProgressDialog prg;
    /**
     * Created on the main thread with the activity, so runnables posted by PlaceBid update dialogs
     * and views there.
     */
    Handler hnd=new Handler();
    /**
     * Credit text in the action bar, set in onCreateOptionsMenu and refreshed after a placed bid.
     */
    private TextView credtv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        // Must come first, because it fills tabs, codes, adapter and every view used below.
        setView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same gamelist, so additions and clears appear once the matching
        // notify call runs.
        recyclerview1.setAdapter(adapter);
        for(int i=0;i<tabs.length;i++){
            // Copied into a final local so each listener keeps its own code rather than reading
            // the loop variable.
            final int code=codes[i];
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectGame(code);
                }
            });
        }
        // Starts with the first tab selected, so gcode and the visible inputs are set before the
        // user can add a bid.
        selectGame(codes[0]);
        addbid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBid();
            }
        });
        submitgame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty slip is refused on the device and never sent.
                if(gamelist.size()==0){
                    ShowDialog("Please add a bid first.");
                }else{
                    new PlaceBid().start();
                }
            }
        });
        // Shows 0 bids and 0 points at the start.
        countTxt();
    }

    // Inflates the screen and fills the fields the shared code uses; subclasses override it.
    protected void setView(){
        binding=ActivityPlayGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reads the extras id, mrname, gtime and opentime; PlayStar does not run this method and
        // uses its own extras.
        mid=getIntent().getStringExtra("id");
        setTitle(getIntent().getStringExtra("mrname"));
        tabs=new TextView[]{binding.singletopbt1, binding.jtopbt1, binding.stopbt1, binding.doubletopbt1, binding.tripletopbt1, binding.hstopbt1, binding.fstopbt1};
        codes=new int[]{1, 2, 3, 4, 5, 6, 7};
        autocom1=binding.autocom1;
        autocom2=binding.autocom2;
        autocom3=binding.autocom3;
        digit1=binding.digit1;
        digit2=binding.digit2;
        opencl1=binding.opencl1;
        points1=binding.points1;
        recyclerview1=binding.recyclerview1;
        totaltxt1=binding.totaltxt1;
        totaltxt5=binding.totaltxt5;
        addbid1=binding.addbid1;
        submitgame1=binding.submitgame1;
        adapter=new GameAdapter(this,gamelist);

        // Server time and open time come as "hh:mm:ss a"; once the open time has passed only Close is offered.
        String[] sessions={"Open", "Close"};
        SimpleDateFormat sdf=new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
        try {
            // Example: a gtime of 10:15:00 AM is not before an opentime of 10:00:00 AM, so only
            // Close is offered, and equal times also give Close only. If either value fails to
            // parse, both sessions stay.
            if(!sdf.parse(getIntent().getStringExtra("gtime")).before(sdf.parse(getIntent().getStringExtra("opentime")))){
                sessions=new String[]{"Close"};
            }
        }catch (ParseException e){
            e.printStackTrace();
        }
        autocom3.setAdapter(new ArrayAdapter<String>(this, R.layout.spin_list_item, sessions));
        // The false argument skips filtering, so the dropdown does not pop open while the first
        // offered session is set as the default.
        autocom3.setText(sessions[0],false);
    }

    void selectGame(int code){
        gcode=code;
        for(int i=0;i<tabs.length;i++){
            // The selected tab is blue with white text; every other tab is grey with black text.
            tabs[i].setBackgroundColor(Color.parseColor(codes[i]==code ? "#3F51B5" : "#E0E0E0"));
            tabs[i].setTextColor(codes[i]==code ? Color.WHITE : Color.BLACK);
        }
        digit1.setHint(hints[len[code]]);
        // digit2 is shown only for sangams (len2 > 0), and the session picker only where session
        // is true.
        show(digit2,len2[code]>0);
        show(opencl1,session[code]);
    }

    void show(View v, boolean on){
        // The null check lets PlayStar, whose setView leaves digit2 and opencl1 unset, share
        // selectGame.
        if(v!=null){
            v.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    void addBid(){
        String digit=autocom1.getText().toString().trim();
        // For games without a second part this is empty, which still matches the \d{0} pattern in
        // the check below.
        String part2=len2[gcode]>0 ? autocom2.getText().toString().trim() : "";
        String point=points1.getText().toString().trim();
        // The minimum comes from MyPref. With no stored value it is 0, and any points that pass
        // the length check are accepted.
        int minbid=Integer.parseInt(pref.getString("minbid","0"));
        // The length must be exact: for Jodi (len 2) "07" passes, while "7" and "007" are refused.
        if(!digit.matches("\\d{"+len[gcode]+"}")){
            ShowDialog("Please enter a "+len[gcode]+" digit number.");
        }else if(!part2.matches("\\d{"+len2[gcode]+"}")){
            ShowDialog("Please enter a "+len2[gcode]+" digit Patti.");
        }else if(point.equals("")){
            ShowDialog("Please enter points.");
        }else if(!point.matches("\\d{1,9}") || Integer.parseInt(point)<minbid){
            // points too long for an int are refused like those below the minimum
            ShowDialog("Minimum Bid is "+minbid);
        }else{
            // The session text is taken only for session games. Otherwise it is empty, which also
            // leaves the label as the bare game name.
            String ses=session[gcode] ? autocom3.getText().toString() : "";
            // The slip number is the 1-based list position at the time the bid is added; a
            // sangam's two parts are joined as "first-second".
            gamelist.add(new GameModel(String.valueOf(gamelist.size()+1), ses.equals("") ? names[gcode] : names[gcode]+" ("+ses+")",
                    len2[gcode]>0 ? digit+"-"+part2 : digit, point, String.valueOf(gcode), ses, "0", minbid));
            adapter.notifyItemInserted(gamelist.size()-1);
            // Only the digit inputs are cleared for the next bid; points and session keep their
            // values.
            autocom1.setText("");
            // The null check covers PlayStar, which binds no autocom2.
            if(autocom2!=null){
                autocom2.setText("");
            }
            countTxt();
        }
    }

    public void countTxt(){
        // Re-sums every bid. addBid accepted only 1 to 9 digit points, so each parse succeeds.
        int total=0;
        for(GameModel gm:gamelist){
            total+=Integer.parseInt(gm.getPoint());
        }
        totaltxt1.setText(String.valueOf(gamelist.size()));
        totaltxt5.setText(String.valueOf(total));
    }

    void ShowDialog(String msg){
        AlertDialog.Builder builder=new AlertDialog.Builder(PlayGame.this);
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

    // Posts the slip and, once placed, clears it and shows the new balance
    class PlaceBid extends Thread{
        /**
         * Raw reply text; it stays empty if the request fails before anything is read.
         */
        String data="";
        @Override
        public void run() {
            // Posted before the request, so under the handler's first-in-first-out order prg
            // exists before the result runnable checks it.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg=new ProgressDialog(PlayGame.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url=new URL("https://app.example/ion3/action.php");
                JSONArray games=new JSONArray();
                // Each bid becomes one object in the games array, so the whole slip goes in one
                // request and gets one reply.
                for(GameModel gm:gamelist){
                    JSONObject game=new JSONObject();
                    game.put("gamecode",gm.getGamecode());
                    game.put("digit",gm.getDigit());
                    game.put("session",gm.getGametype2());
                    game.put("point",gm.getPoint());
                    games.put(game);
                }
                JSONObject jsonobj=new JSONObject();
                // user_id falls back to "0" when nothing is stored.
                jsonobj.put("user_id",pref.getString("usrid","0"));
                jsonobj.put("market_id",mid);
                jsonobj.put("games",games);
                jsonobj.put("data_for","place_bid");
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
                    // The reply is used only while the progress dialog is still showing, and the
                    // dialog is dismissed first.
                    if(prg.isShowing()){
                        prg.dismiss();
                        if(!data.isEmpty()){
                            try {
                                // A reply that is not JSON, or a missing key here or below, throws
                                // and is only printed; the slip stays and no message appears.
                                JSONObject json=new JSONObject(data);
                                // On success the slip is emptied and the returned credit replaces
                                // both the stored and the shown balance; any other status leaves
                                // the list as it is.
                                if(json.getString("call_status").equals("1")){
                                    gamelist.clear();
                                    adapter.notifyDataSetChanged();
                                    countTxt();
                                    // commit writes synchronously, so anything that reads MyPref
                                    // afterwards sees the new credit.
                                    pref.edit().putString("credit",json.getString("credit")).commit();
                                    credtv1.setText(json.getString("credit"));
                                    // tickid is shown only in this message and is not stored.
                                    ShowDialog("Bids placed successfully. Ticket ID: "+json.getString("tickid"));
                                }else{
                                    ShowDialog(json.getString("err_msg"));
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main,menu);
        MenuItem mn=menu.findItem(R.id.credmenu1);
        // The credit item shows a custom layout instead of a plain icon; its credit1 text is kept
        // in credtv1 for later updates.
        MenuItemCompat.setActionView(mn,R.layout.menu_new);
        View view=MenuItemCompat.getActionView(mn);
        credtv1=view.findViewById(R.id.credit1);
        credtv1.setText(pref.getString("credit","0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the screen.
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
