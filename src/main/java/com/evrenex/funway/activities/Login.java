/*
 * Signs the user in. The button only checks that both fields are filled, then a LoginNow thread
 * posts them as JSON while a non-cancelable progress dialog covers the screen. The dialog and the
 * reply handling both run through hnd, in the order they were posted. A reply with call_status "1"
 * is saved to MyPref and opens HomeActivity or MainActivity, chosen by prod. Any other status
 * shows the server's err_msg, and a failed request just closes the dialog without a message.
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
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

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

public class Login extends AppCompatActivity {
    EditText mobile,password;
    Button login;
    SharedPreferences pref;
    ProgressDialog prg;
    /**
     * Created with the activity on the main thread, so runnables that LoginNow posts run there and
     * may touch dialogs and views.
     */
    Handler hnd=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        mobile=findViewById(R.id.mobile1);
        password=findViewById(R.id.password1);
        login=findViewById(R.id.login1);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is refused; spaces pass, and the values are sent untrimmed.
                if(mobile.getText().toString().equals("")){
                    ShowDialog("Please enter mobile number.");
                }else if(password.getText().toString().equals("")){
                    ShowDialog("Please enter password.");
                }else{
                    // The network call cannot run on the main thread, so each tap starts a fresh
                    // LoginNow thread with the current texts.
                    new LoginNow(mobile.getText().toString(),password.getText().toString()).start();
                }
            }
        });
    }

    /**
     * A plain message box with one OK button, used both for local validation and for the server's
     * error text.
     */
    private void ShowDialog(String msg){
        AlertDialog.Builder builder=new AlertDialog.Builder(Login.this);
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

    // Sends the mobile and password in the background; on success stores the user in MyPref and opens the app
    class LoginNow extends Thread{
        /**
         * data collects the raw reply. It stays empty when the request fails before any line is
         * read, and the result step then does nothing beyond closing the dialog.
         */
        String data="",mob,pass;
        LoginNow(String mob,String pass){
            this.mob=mob;
            this.pass=pass;
        }
        @Override
        public void run() {
            // Posted before the request starts. The handler runs posts first-in-first-out, so prg
            // is assigned before the result runnable below reads it.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg=new ProgressDialog(Login.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url=new URL("https://app.example/ion3/action.php");
                // Every call in the app goes to the same action.php address, and data_for is the
                // field that differs between them; here it carries the credentials for login.
                JSONObject jsonobj=new JSONObject();
                jsonobj.put("mobile",mob);
                jsonobj.put("password",pass);
                jsonobj.put("data_for","login");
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
                // For an HTTP error status, HttpURLConnection throws IOException here, so data
                // stays empty and no message is shown.
                InputStream in=con.getInputStream();
                BufferedReader br=new BufferedReader(new InputStreamReader(in));
                String line;
                // Lines are joined without separators, which is enough for the JSON parse below.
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
                    // dialog is dismissed before anything else happens.
                    if(prg.isShowing()){
                        prg.dismiss();
                        if(!data.isEmpty()){
                            try {
                                // A reply that is not JSON, or one missing any key read below,
                                // raises JSONException. That exception is only printed, so the
                                // screen stays as it is with no message.
                                JSONObject json=new JSONObject(data);
                                if(json.getString("call_status").equals("1")){
                                    SharedPreferences.Editor editor=pref.edit();
                                    editor.putString("uname",json.getString("uname"));
                                    editor.putString("usrid",json.getString("usrid"));
                                    editor.putString("credit",json.getString("credit"));
                                    editor.putString("utype",json.getString("utype"));
                                    editor.putString("prod",json.getString("prod"));
                                    // commit writes synchronously, so the next screen already
                                    // finds usrid, credit and prod stored.
                                    editor.commit();
                                    // Same rule as Splash: prod "no" goes to HomeActivity, anything else to MainActivity
                                    Intent intent;
                                    if(json.getString("prod").equals("no")){
                                        intent=new Intent(Login.this,HomeActivity.class);
                                    }else{
                                        intent=new Intent(Login.this,MainActivity.class);
                                    }
                                    startActivity(intent);
                                    // Finishing removes the login screen, so Back from the next
                                    // screen does not return to it.
                                    finish();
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
