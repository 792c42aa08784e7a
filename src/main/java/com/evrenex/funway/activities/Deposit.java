package com.evrenex.funway.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.evrenex.funway.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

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

public class Deposit extends AppCompatActivity implements PaymentResultListener {
    private static final String TAG = "Deposit";
    /**
     * Inclusive bounds read from preferences in onCreate; the click handler accepts mindep <=
     * amount <= maxdep.
     */
    private int mindep = 0;
    private int maxdep = 0;
    private TextView credtv1;
    Button dep;
    SharedPreferences pref;
    ProgressDialog prg;
    EditText point;
    /**
     * Nothing in this class changes defpay, so with "all" the payment method picker is always
     * visible.
     */
    String defpay = "all";
    Handler hnd = new Handler();
    TextInputLayout tl;
    AutoCompleteTextView autoCompleteTextView;
    String[] paymentMethods = {"UPI"};
    ArrayAdapter<String> arrayAdapter;
    Checkout checkout;
    /**
     * Request code passed with the UPI chooser and matched in onActivityResult, so only that
     * result is treated as a payment.
     */
    final int PAY_REQUEST = 1478;
    /**
     * Set by getDeposit: "0" means no usable answer, otherwise "success" or "failed" according to
     * the server's call_status.
     */
    String success = "0";
    JSONObject options;
    Intent upiIntent;
    Uri uri;
    /**
     * hash comes from fetchData's server reply and is sent back by getDeposit as rhash, tying the
     * confirmation to the payment that was opened.
     */
    String hash,pmethod="UPI";
    /**
     * Kept so code inside anonymous Runnables, where this is the Runnable, can pass the Activity
     * to checkout.open.
     */
    final Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depositd);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Both limits are stored as strings; if neither was ever saved both are 0, so any amount
        // of 1 or more fails the maximum check with "Maximum deposit is 0".
        mindep = Integer.parseInt(pref.getString("mindep","0"));
        maxdep = Integer.parseInt(pref.getString("maxdep","0"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        autoCompleteTextView = findViewById(R.id.pmethod1);
        tl = findViewById(R.id.pmethodlay1);
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.spin_list_item, paymentMethods);
        autoCompleteTextView.setAdapter(arrayAdapter);
        autoCompleteTextView.setListSelection(1);
        if (defpay.equals("all")) {
            tl.setVisibility(View.VISIBLE);
        } else {
            tl.setVisibility(View.GONE);
        }
        point = findViewById(R.id.pointsdep);
        dep = findViewById(R.id.depositmoney1);
        dep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String po;
                // An empty field is turned into "0" only so parseInt has a number to read; the
                // empty case is still reported separately below.
                if(point.getText().toString().equals("")){
                    po="0";
                }else{
                    po=point.getText().toString();
                }
                int amount;
                try {
                    amount = Integer.parseInt(po);
                } catch (NumberFormatException e) {
                    // only digits can be typed, so this is more than an int holds
                    ShowDialog("Maximum deposit is " + maxdep);
                    return;
                }
                // The checks run in order, so the first failing one wins: with mindep 100 and
                // maxdep 5000, entering 50 shows "Minimum deposit is 100" and entering 6000 shows
                // "Maximum deposit is 5000".
                if (point.getText().toString().equals("")) {
                    ShowDialog("Please enter points");
                } else if (amount < mindep) {
                    ShowDialog("Minimum deposit is " + mindep);
                } else if (amount > maxdep) {
                    ShowDialog("Maximum deposit is " + maxdep);
                } else if (autoCompleteTextView.getText().toString().equals("")) {
                    ShowDialog("Please select payment method.");
                } else {
                    // Only the exact text "UPI" picks the UPI path; any other non-empty text picks
                    // Razorpay.
                    if(autoCompleteTextView.getText().toString().equals("UPI")) {
                        pmethod="UPI";
                    }else{
                        pmethod="RAZORPAY";
                    }
                    // Disabling the button stops a second request while one is running; fetchData
                    // re-enables it when it finishes, whatever the outcome.
                    dep.setEnabled(false);
                    new fetchData().start();
                }
            }
        });
        // Lets Razorpay load its resources early so Checkout opens faster later.
        Checkout.preload(getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == PAY_REQUEST) {
            // No data means the UPI app returned nothing; otherwise the "Status" extra must read
            // "success" in any letter case for getDeposit to confirm the payment, and anything
            // else counts as failed.
            if(data == null) {
                ShowDialog("Payment Cancelled by User");
            }else if(data.getStringExtra("Status") != null && data.getStringExtra("Status").toLowerCase().equals("success")){new getDeposit().start();}
            else{
                ShowDialog("Payment Failed");
            }
        }
    }

    private void ShowDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text)
                .setCancelable(true)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Razorpay's success callback; the payment is confirmed with the server the same way as a
        // UPI success.
        new getDeposit().start();
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            // The error text is expected to be JSON with error.reason; a cancellation gets its own
            // message, other reasons a generic one, and text that isn't such JSON is shown raw in
            // a toast.
            JSONObject jo = new JSONObject(s);
            JSONObject error = jo.getJSONObject("error");
            String reason = error.getString("reason");
            if(reason.equals("payment_cancelled")){
                ShowDialog("Payment Cancelled by User");
            }else {
                ShowDialog("Payment Error");
            }
        } catch (Exception e) {
            Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        View notifCount = MenuItemCompat.getActionView(item);
        credtv1 = notifCount.findViewById(R.id.credit1);
        // The balance is read once, when the menu is built, so it does not change while this
        // screen stays open.
        credtv1.setText(pref.getString("credit","0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    class getDeposit extends Thread{
        String data="";
        @Override
        public void run() {
            // success is an Activity field, so it is reset before each confirmation to keep an
            // earlier result from being shown.
            success = "0";
            // This post and the one at the end go to the same Handler and run in order, so prg
            // already exists and is showing when the final Runnable checks it.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(Deposit.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {

                URL url = new URL("https://backend.example/ion3/get_payment.php");
                JSONObject postData = new JSONObject();
                postData.put("user_id", pref.getString("usrid","0"));
                // The amount sent is whatever the field holds when this thread runs, the same text
                // used to open the payment.
                postData.put("amount",point.getText().toString());
                postData.put("rhash",hash);
                postData.put("pmethod",pmethod);
                postData.put("authCode", "YOUR_AUTH_CODE");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");

                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(postData.toString());

                os.flush();
                os.close();

                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String line = null;
                // Lines are joined without separators, which is enough for a single JSON reply.
                while ((line = br.readLine()) != null) {
                    data += line;
                }
                br.close(); conn.disconnect();
                // An empty reply, or any exception above, leaves success at "0", which ends in
                // "Unable to connect".
                if (!data.isEmpty()) {
                    JSONObject ja = new JSONObject(data);
                    if (ja.getString("call_status").equals("1")) {
                        success = "success";
                    } else {
                        success = "failed";
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The result is only acted on while the progress dialog is still showing.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        if (success.equals("success")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Deposit.this);
                            builder.setMessage("Point Successfully Added.")
                                    .setCancelable(true)
                                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // Closing the screen after the user acknowledges the
                                            // deposit returns them to where they came from.
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if (success.equals("failed")) {
                            ShowDialog("Payment Failed");
                        } else {
                            ShowDialog("Unable to connect. Please try again.");
                        }
                    }
                }
            });
        }
    }

    class fetchData extends Thread {
        String data = "";
        /**
         * Stays non-null unless the server confirms; an err_msg in the reply replaces this default
         * text.
         */
        String err = "Unable to connect. Please try again.";
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Queued before the request starts, so the final Runnable below always finds a
                    // dialog to dismiss.
                    prg = new ProgressDialog(Deposit.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url = new URL("https://backend.example/ion3/upi_pay.php");
                JSONObject postData = new JSONObject();
                postData.put("user_id", pref.getString("usrid","0"));
                postData.put("amount",point.getText().toString());
                postData.put("pmethod",pmethod);
                postData.put("type","user");
                postData.put("authCode","YOUR_AUTH_CODE");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");

                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(postData.toString());
                os.flush();
                os.close();

                InputStream in = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String line = null;
                while ((line = br.readLine()) != null) {
                    data += line;
                }
                br.close(); conn.disconnect();
                if (!data.isEmpty()) {
                    JSONObject ja = new JSONObject(data);
                    // optString keeps the connect message when the reply has no err_msg.
                    err = ja.optString("err_msg", err);
                    // hash is read before the status check, so a reply without it throws
                    // JSONException and leaves err set, and no payment opens.
                    hash = ja.getString("hash");
                    if (ja.getString("call_status").equals("1")) {
                        if(pmethod.equals("UPI")) {
                            // The UPI link uses the server's hash as both tid and tr so the
                            // payment can be matched later; am is the typed amount in rupees, for
                            // example "250".
                            uri = new Uri.Builder()
                                    .scheme("upi")
                                    .authority("pay")
                                    .appendQueryParameter("pa", ja.getString("upiid"))
                                    .appendQueryParameter("pn", ja.getString("pn"))
                                    .appendQueryParameter("tn", ja.getString("tn"))
                                    .appendQueryParameter("am", point.getText().toString())
                                    .appendQueryParameter("tid", ja.getString("hash"))
                                    .appendQueryParameter("tr", ja.getString("hash"))
                                    .appendQueryParameter("cu", "INR").build();
                        }else{
                            checkout = new Checkout();
                            // The Checkout key comes from the server reply rather than from the
                            // app.
                            checkout.setKeyID(ja.getString("razapi"));
                            checkout.setImage(R.drawable.launcher_icon);
                            try{
                                options = new JSONObject();
                                options.put("name",ja.getString("name"));
                                options.put("description", ja.getString("des"));
                                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.jpg");
                                // order_id is only sent when the server's prod value is not
                                // "debug".
                                if(!ja.getString("prod").equals("debug")) {
                                    options.put("order_id", ja.getString("hash"));
                                }
                                options.put("theme.color", ja.getString("tcolor"));
                                options.put("currency", "INR");
                                // Razorpay takes the amount in paise, so appending "00" turns a
                                // typed "250" into "25000", i.e. 250 rupees.
                                options.put("amount", point.getText().toString()+"00");
                                options.put("prefill.email", ja.getString("pe"));
                                options.put("prefill.contact",ja.getString("pc"));
                                JSONObject retryObj = new JSONObject();
                                retryObj.put("enabled", true);
                                retryObj.put("max_count", 4);
                                options.put("retry", retryObj);
                            }catch (Exception e){
                                Log.e(TAG, "Error in starting Razorpay Checkout", e);
                            }

                        }
                        // A null err tells the UI Runnable below to open the payment rather than
                        // show an error.
                        err = null;
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Re-enabled before any outcome is handled, so the user can always try again.
                    dep.setEnabled(true);
                    if (prg.isShowing()) {
                        prg.dismiss();
                        if (err != null) {
                            ShowDialog(err);
                        } else if(pmethod.equals("UPI")) {
                            upiIntent = new Intent(Intent.ACTION_VIEW);
                            upiIntent.setData(uri);
                            Intent chooser = Intent.createChooser(upiIntent, "Pay with");

                            if (null != upiIntent.resolveActivity(getPackageManager())) {
                                startActivityForResult(chooser, PAY_REQUEST);
                            } else {
                                ShowDialog("No Upi Apps Installed on Your Phone");
                            }
                        }else{
                            // activity is used here because this inside the Runnable would not be
                            // the Activity.
                            checkout.open(activity,options);
                        }
                    }
                }
            });
        }
    }
}
