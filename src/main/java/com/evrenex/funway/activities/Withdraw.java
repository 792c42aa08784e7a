/*
 * Lets a user request a withdrawal of points, showing the stored name and balance with a
 * one-option payment method dropdown. A tap checks that both fields are filled, then starts a
 * WithdrawNow thread that posts a JSON transaction request. A runnable on hnd parses the reply:
 * call_status "1" shows a success dialog whose OK closes the screen, another status shows the
 * server's err_msg, and an empty or unreadable reply shows a connection message.
 */
package com.evrenex.funway.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class Withdraw extends AppCompatActivity {
    EditText usred,creded,points;
    AutoCompleteTextView autoCompleteTextView;
    EditText pmethod;
    private TextView credtv1;

    ArrayAdapter<String> arrayAdapter;

    SharedPreferences pref;
    /**
     * The dropdown lists exactly this array, so it offers one method.
     */
    String[] paymentMethods = {"BANK TRANSFER"};

    LinearLayout withdrawbox;
    Button withdrw;

    Handler hnd=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        withdrawbox=findViewById(R.id.withdrawbox1);

        pref=getSharedPreferences("MyPref", MODE_PRIVATE);

        usred=findViewById(R.id.usrname23);
        creded=findViewById(R.id.availbal1);
        pmethod=findViewById(R.id.pmethod1);
        points=findViewById(R.id.points1);
        withdrw=findViewById(R.id.withdraw1);

        withdrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked before sending. The amount is sent as typed, and a
                // refusal from the server comes back as err_msg.
                if (pmethod.getText().toString().equals("")) {
                    ShowDialog("Please select payment method.");
                } else if (points.getText().toString().equals("")) {
                    ShowDialog("Please enter points.");
                } else {
                    // Each tap that passes both checks starts a separate thread with its own
                    // dialog.
                    new WithdrawNow().start();
                }
            }
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Same view as pmethod, so the method picked here is the text that the checks and the
        // request read.
        autoCompleteTextView=findViewById(R.id.pmethod1);
        arrayAdapter=new ArrayAdapter<String>(this,R.layout.spin_list_item,paymentMethods);
        autoCompleteTextView.setAdapter(arrayAdapter);
        autoCompleteTextView.setListSelection(1);
        // Both fields are read from stored preferences, showing "0" when a value is absent.
        usred.setText(pref.getString("uname","0"));
        creded.setText(pref.getString("credit","0"));
    }
    /**
     * Shows validation messages, the server's err_msg and connection failures. It must run on the
     * main thread, which the reply handler ensures by running inside a runnable posted to hnd.
     */
    private void ShowDialog(String text){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the message shown in the alert
        builder.setMessage(text);

        // Allow dismissing by touching outside the dialog
        builder.setCancelable(true);

        // Neutral "OK" button just closes the dialog
        builder.setNeutralButton("OK", (dialog, which) -> {
            dialog.cancel();
        });

        // Show the Alert Dialog box
        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(item, R.layout.menu_new);

        View notif = MenuItemCompat.getActionView(item);

        // The credit badge shows the stored credit, or "0" when none is stored.
        credtv1 = notif.findViewById(R.id.credit1);
        credtv1.setText(pref.getString("credit","0"));
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the request off the main thread. Parsing the reply and showing the outcome are left to
     * a runnable posted to hnd.
     */
    class WithdrawNow extends Thread {
        String data ="";
        // each request keeps its own dialog, so a second tap cannot leave the first one showing
        ProgressDialog prg;
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(Withdraw.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try{
                URL url = new URL("https://app.example/ion3/action.php");
                JSONObject requestJsonObject=new JSONObject();
                // Both fields go as their raw text, so points reaches the server as a string.
                requestJsonObject.put("payment_method", pmethod.getText().toString());
                requestJsonObject.put("points", points.getText().toString());
                requestJsonObject.put("user_id", pref.getString("usrid","0"));
                requestJsonObject.put("transaction_type", "W");
                requestJsonObject.put("data_for", "transaction_request_submit");
                requestJsonObject.put("authCode", "YOUR_AUTH_CODE");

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
                // Lines are joined without separators. data stays empty when the request throws,
                // and the reply handler reports that as a connection failure.
                while ((line = reader.readLine()) != null) {
                    data = data + line;
                }
                reader.close(); urlConnection.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted after the dialog runnable on the same handler, so prg is set by the time this
            // runs.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    if (prg.isShowing()) {
                        prg.dismiss();

                        // An empty reply, for example after a network error, or one that is not
                        // the expected JSON shows "Unable to connect".
                        if (!data.isEmpty()) {
                            JSONObject obj =null;
                            try {
                                obj = new JSONObject(data);
                                String status=obj.getString("call_status");

                                // A reply without call_status, or a failed status without err_msg,
                                // falls into the JSONException branch and shows the connection
                                // message.
                                if(status.equals("1")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Withdraw.this);

                                    // Set the message shown in the alert
                                    builder.setMessage("Withdrawal Request Successfully Completed.");

                                    // Allow dismissing by touching outside the dialog
                                    builder.setCancelable(true);

                                    // Neutral "OK" button closes the dialog and this screen
                                    builder.setNeutralButton("OK", (dialog, which) -> {
                                        dialog.cancel();
                                        // Only OK closes the screen; touching outside dismisses
                                        // the dialog and leaves the form open.
                                        finish();
                                    });

                                    // Show the Alert Dialog box
                                    AlertDialog alertDialog = builder.create();

                                    alertDialog.show();
                                }else{
                                    ShowDialog(obj.getString("err_msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ShowDialog("Unable to connect. Please try again.");
                            }
                        } else {
                            ShowDialog("Unable to connect. Please try again.");
                        }
                    }
                }
            });
        }
    }
}
