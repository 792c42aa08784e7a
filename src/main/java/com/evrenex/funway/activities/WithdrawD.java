/*
 * Withdraw screen: the user picks a payment method, enters points, and the request is sent as a
 * JSON POST on a background thread, with the answer shown in dialogs. The user name and credit
 * shown, and the user id sent, come from the "MyPref" SharedPreferences keys uname, credit and
 * usrid. Field `hnd` carries work back to the UI thread: the WithdrawNow thread posts the progress
 * dialog first and the result handling last. A success message finishes the activity once it is
 * dismissed, while errors leave the form open so the user can try again.
 */
package com.evrenex.funway.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.evrenex.funway.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawD extends AppCompatActivity {

    ArrayAdapter<String> arrayAdapter;
    AutoCompleteTextView autoCompleteTextView;
    /**
     * pmethod and autoCompleteTextView are found by the same id (R.id.pmethod1), so they are one
     * view; the dropdown choice is what pmethod.getText() later sends.
     */
    EditText pmethod,points,usred,creded;
    LinearLayout withdrawbox;
    Button withdrw;
    /**
     * These labels are the dropdown entries, and the chosen label is sent to the server exactly as
     * written here.
     */
    String[] paymentMethods={"BANK TRANSFER", "PHONEPE", "GOOGLE PAY", "PAYTM"};
    SharedPreferences pref;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it; the activity is
     * built on the main thread, so runnables posted here run on the UI thread.
     */
    Handler hnd=new Handler();
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the menu has been created.
     */
    private TextView credtv1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        withdrawbox=findViewById(R.id.withdrawbox1);
        // Must be set before the usred and creded texts are filled below, and before any
        // WithdrawNow thread reads usrid from it.
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        usred=findViewById(R.id.usrname23);
        creded=findViewById(R.id.availbal1);
        pmethod=findViewById(R.id.pmethod1);
        points=findViewById(R.id.points1);
        withdrw=findViewById(R.id.withdraw1);
        withdrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the points text goes to the server as typed, and
                // any rejection comes back as err_msg.
                if(pmethod.getText().toString().equals("")){
                    ShowDialog("Please select payment method.");
                }else if(points.getText().toString().equals("")){
                    ShowDialog("Please enter points.");
                }else{
                    // Each valid tap starts a new thread, so the network call never runs on the UI
                    // thread.
                    new WithdrawNow().start();
                }
            }
        });
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        autoCompleteTextView=findViewById(R.id.pmethod1);
        arrayAdapter=new ArrayAdapter<String>(this, R.layout.spin_list_item,paymentMethods);
        autoCompleteTextView.setAdapter(arrayAdapter);
        autoCompleteTextView.setListSelection(1);
        // "0" is shown when the key has never been stored.
        usred.setText(pref.getString("uname","0"));
        creded.setText(pref.getString("credit","0"));
    }

    /**
     * Shows a cancelable message with one OK button that only closes it; used for both validation
     * and server errors.
     */
    private void ShowDialog(String msg){
        AlertDialog.Builder builder=new AlertDialog.Builder(WithdrawD.this);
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

    // Submits the withdrawal request in the background and shows the server's answer on the UI thread
    class WithdrawNow extends Thread{
        /**
         * Collects the response body; it stays "" if the request throws before any line is read,
         * and the result runnable treats that as a connection failure.
         */
        String data="";
        // each request keeps its own dialog, so a second tap cannot leave the first one showing
        ProgressDialog prg;
        @Override
        public void run() {
            // Posting returns at once, so the request below starts without waiting for the dialog,
            // but the handler queue runs runnables in order, so the dismiss step always runs after
            // this show step.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg=new ProgressDialog(WithdrawD.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url=new URL("https://app-backend.example/ion3/action.php");
                JSONObject jsonobj=new JSONObject();
                // The EditText values are read from this background thread at send time, not
                // copied when the button was tapped.
                jsonobj.put("payment_method",pmethod.getText().toString());
                jsonobj.put("points",points.getText().toString());
                jsonobj.put("user_id",pref.getString("usrid","0"));
                jsonobj.put("transaction_type","W");
                jsonobj.put("data_for","transaction_request_submit");
                jsonobj.put("authCode","YOUR_AUTH_CODE");
                HttpURLConnection con=(HttpURLConnection)url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Access-Control-Allow-Origin", "*");
                con.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                con.setRequestProperty("Accept","application/json");
                con.setRequestProperty("Content-Type","application/json");
                // Needed before getOutputStream so the connection can send a request body.
                con.setDoOutput(true);
                DataOutputStream os=new DataOutputStream(con.getOutputStream());
                os.writeBytes(jsonobj.toString());
                os.flush();
                os.close();
                // HttpURLConnection throws IOException here for error status codes such as 404 or
                // 500, so those also end with data empty and the "Unable to connect" dialog.
                InputStream in=con.getInputStream();
                BufferedReader br=new BufferedReader(new InputStreamReader(in));
                String line;
                // readLine drops line breaks, so the lines are joined directly; for a JSON body
                // that changes nothing.
                while((line=br.readLine())!=null){
                    data+=line;
                }
                br.close();con.disconnect();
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
                    // The progress dialog cannot be cancelled by the user, so it is normally still
                    // showing; the result is handled only in that case.
                    if(prg.isShowing()){
                        prg.dismiss();
                        if(!data.isEmpty()){
                            try {
                                JSONObject json=new JSONObject(data);
                                // Only the exact string "1" counts as success; any other value
                                // shows the server's err_msg, and a missing key throws
                                // JSONException, which shows the generic message.
                                if(json.getString("call_status").equals("1")){
                                    AlertDialog.Builder builder=new AlertDialog.Builder(WithdrawD.this);
                                    builder.setMessage("Withdrawal Request Successfully Completed.");
                                    builder.setCancelable(true);
                                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // finish runs only after OK, so the user sees the
                                            // confirmation before returning to the previous
                                            // screen.
                                            finish();
                                        }
                                    });
                                    AlertDialog dlg=builder.create();
                                    dlg.show();
                                }else{
                                    ShowDialog(json.getString("err_msg"));
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                                ShowDialog("Unable to connect. Please try again.");
                            }
                        }else{
                            ShowDialog("Unable to connect. Please try again.");
                        }
                    }
                }
            });


        }
    }

    /**
     * Replaces the credmenu1 item with a custom action view and shows the stored credit in it; the
     * value is read once here and not refreshed after a withdrawal.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main,menu);
        MenuItem mn=menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(mn,R.layout.menu_new);
        View view=MenuItemCompat.getActionView(mn);
        credtv1=view.findViewById(R.id.credit1);
        credtv1.setText(pref.getString("credit","0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
