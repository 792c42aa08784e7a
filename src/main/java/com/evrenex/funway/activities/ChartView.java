/*
 * Shows a web page in a full-screen WebView with JavaScript on, titled and addressed from the
 * starting intent through getPageTitle and getPageUrl, which a subclass can override to supply
 * other values. A blocking progress dialog is shown before loading starts and is dismissed from
 * the WebViewClient when a page finishes. The up arrow closes the screen.
 */
package com.evrenex.funway.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evrenex.funway.databinding.ActivityChartViewBinding;

public class ChartView extends AppCompatActivity {
    ProgressDialog prg;
    ActivityChartViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityChartViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(getPageTitle());

        WebView myWebView = binding.chartweb1;

        // The dialog cannot be cancelled by the user, so it stays until onPageFinished dismisses
        // it.
        prg = new ProgressDialog(this);
        prg.setMessage("Loading...");
        prg.setCancelable(false);
        prg.show();

        // Without a WebChromeClient the WebView ignores JavaScript dialogs and page progress; the
        // default one is enough here.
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
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }
        });
        myWebView.loadUrl(getPageUrl());
    }

    // mrname and charturl come from the starting intent (CustomHchartAdapter, PlayGali)
    protected String getPageTitle(){
        return getIntent().getStringExtra("mrname");
    }

    protected String getPageUrl(){
        return getIntent().getStringExtra("charturl");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and just closes this
            // screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
