/*
 * Shows a chart page in a WebView, taking its address from the charturl extra and the screen title
 * from the mrname extra. A blocking loading dialog stays up until the page finishes loading.
 */
package com.evrenex.funway.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evrenex.funway.R;

public class SResChart extends AppCompatActivity {
    ProgressDialog prg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sres_chart);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i=getIntent();
        String charturl=i.getStringExtra("charturl");
        String mrname=i.getStringExtra("mrname");

        setTitle(mrname);

        WebView myWebView = findViewById(R.id.chartweb1);

        // Not cancelable, so the dialog blocks the screen until onPageFinished dismisses it.
        prg = new ProgressDialog(SResChart.this);
        prg.setMessage("Loading...");
        prg.setCancelable(false);
        prg.show();

        myWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                prg.dismiss();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps links opening inside this WebView.
                return false;
            }
        });
        myWebView.loadUrl(charturl);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The action bar's Up arrow, enabled in onCreate, closes this screen and returns
                // to the caller.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
