/*
 * Lets the user change their name, mobile number and payout details, then saves them to the
 * server. onCreate fills the fields from the intent extras, the submit button requires a name and
 * a mobile number, and UpdateNow posts every field as one JSON object with data_for
 * "update_profile". UpdateNow shows a blocking progress dialog, does the request on its own thread
 * and posts the outcome back through hnd: a success dialog that closes the screen, or the server's
 * err_msg.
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

import com.evrenex.funway.databinding.ActivityEditProfileBinding;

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

public class EditProfile extends AppCompatActivity {
    private ActivityEditProfileBinding binding;
    SharedPreferences pref;
    ProgressDialog prg;
    /**
     * Created with the Activity on the UI thread, so Runnables posted to it from UpdateNow run on
     * the UI thread.
     */
    Handler hnd=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the stored usrid is read from here, to tell the server whose profile to update.
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);

        // The fields start from the values ProfileFragment showed
        Intent ii=getIntent();
        binding.usrname.setText(ii.getStringExtra("usr"));
        binding.mobile.setText(ii.getStringExtra("mobile"));
        binding.bankname1.setText(ii.getStringExtra("bankname"));
        binding.acname1.setText(ii.getStringExtra("acname"));
        binding.acno1.setText(ii.getStringExtra("acno"));
        binding.ifsc1.setText(ii.getStringExtra("ifsc"));
        binding.phonepe1.setText(ii.getStringExtra("phonepe"));
        binding.paytm1.setText(ii.getStringExtra("paytm"));
        binding.gpay1.setText(ii.getStringExtra("gpay"));

        binding.submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only name and mobile are required; the bank and wallet fields may be sent empty.
                if(binding.usrname.getText().toString().equals("")){
                    ShowDialog("Please enter name.");
                }else if(binding.mobile.getText().toString().equals("")){
                    ShowDialog("Please enter mobile number.");
                }else{
                    new UpdateNow().start();
                }
            }
        });
    }

    private void ShowDialog(String msg){
        AlertDialog.Builder builder=new AlertDialog.Builder(EditProfile.this);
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

    // Sends the edited profile in the background and shows the server's answer on the UI thread
    class UpdateNow extends Thread{
        /**
         * Filled with the reply on the worker thread and read in the final Runnable; it stays
         * empty if the request fails.
         */
        String data="";
        @Override
        public void run() {
            // Both posts go to the same Handler and run in order, so prg exists and is showing by
            // the time the result Runnable runs.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg=new ProgressDialog(EditProfile.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url=new URL("https://app.example/ion3/action.php");
                JSONObject jsonobj=new JSONObject();
                jsonobj.put("user_id",pref.getString("usrid","0"));
                jsonobj.put("usr",binding.usrname.getText().toString());
                jsonobj.put("mobile",binding.mobile.getText().toString());
                jsonobj.put("bankname",binding.bankname1.getText().toString());
                jsonobj.put("acname",binding.acname1.getText().toString());
                jsonobj.put("acno",binding.acno1.getText().toString());
                jsonobj.put("ifsc",binding.ifsc1.getText().toString());
                jsonobj.put("phonepe",binding.phonepe1.getText().toString());
                jsonobj.put("paytm",binding.paytm1.getText().toString());
                jsonobj.put("gpay",binding.gpay1.getText().toString());
                // data_for picks the action at this shared endpoint; GameDetails posts to the same
                // one with get_slip and mark_paid.
                jsonobj.put("data_for","update_profile");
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
                // getInputStream throws for an error HTTP status, which is caught below and leaves
                // data empty.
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
                    // The result is handled only while the progress dialog is still showing; the
                    // dialog cannot be cancelled by the user, so normally it is.
                    if(prg.isShowing()){
                        prg.dismiss();
                        // An empty reply means the request failed; the dialog closes and no
                        // message is shown.
                        if(!data.isEmpty()){
                            try {
                                JSONObject json=new JSONObject(data);
                                // call_status "1" is success; anything else shows err_msg, and a
                                // reply without err_msg throws JSONException, so nothing is shown.
                                if(json.getString("call_status").equals("1")){
                                    AlertDialog.Builder builder=new AlertDialog.Builder(EditProfile.this);
                                    builder.setMessage("Profile Updated Successfully.");
                                    builder.setCancelable(true);
                                    builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // Finishing after OK returns to the previous screen,
                                            // which shows the new values only if it reloads them.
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
                            }
                        }
                    }
                }
            });
        }
    }
}
