/*
 * Loads a printable page into a WebView with JavaScript on, built from the game id passed in the
 * intent and the stored user id. Tapping the floating button prints the page through the platform
 * print service. The button is made visible only when a page finishes loading.
 */
package com.evrenex.funway.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrenex.funway.R;

public class PrintGame extends AppCompatActivity {
    private WebView webView;
    Intent ii;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_game);
        ii=getIntent();
        webView = findViewById(R.id.webView);

        pref=getSharedPreferences("MyPref", MODE_PRIVATE);

        // Declared final so the click listener and the WebViewClient below can both use it.
        final FloatingActionButton fab = findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createWebPrintJob(webView);
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing becomes reachable only after a page has finished loading.
                fab.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets every link load inside this WebView instead of leaving the
                // app.
                return false;
            }
        });
        // usrid falls back to "0" when none is stored, and gameid is whatever string the caller
        // put in the intent.
        webView.loadUrl("https://app.example/ion3/print.php?gameid="+ii.getStringExtra("gameid")+"&usrid="+pref.getString("usrid","0"));
    }

    private void createWebPrintJob(WebView webView) {

        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        // The adapter renders what the WebView currently holds, so a page changed after loading
        // prints in its changed state.
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

        String jobName = getString(R.string.app_name) + " Print Test";

        // Empty attributes leave paper size and layout to the print dialog.
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }
}
