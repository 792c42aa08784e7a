/*
 * Shows a splash layout for three seconds, then opens the next screen chosen from stored
 * preferences and closes itself. A stored uname other than "0" leads to HomeActivity when prod is
 * "no" and to MainActivity otherwise; no stored uname leads to Login.
 */
package com.evrenex.funway.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.evrenex.funway.R;

public class Splash extends AppCompatActivity {
    SharedPreferences pref;
    Intent intent;
    Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        pref=getSharedPreferences("MyPref", MODE_PRIVATE);

        // uname defaults to "0", so a missing value and a stored "0" both go to Login.
        if(!pref.getString("uname", "0").equals("0")){
            if(pref.getString("prod","0").equals("no")){
                intent = new Intent(Splash.this, HomeActivity.class);
            }else{
                intent = new Intent(Splash.this, MainActivity.class);
            }
        }else{
            intent = new Intent(Splash.this, Login.class);
        }

        handler.postDelayed(new Runnable() {
            // Using handler with postDelayed called runnable run method

            @Override
            public void run() {
                startActivity(intent);
                // Finishing here means Back from the next screen does not return to the splash.
                finish();
            }
        }, 3*1000); // wait for 3 seconds
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash before its delay, e.g. with Back, opens no next screen.
        handler.removeCallbacksAndMessages(null);
    }
}
