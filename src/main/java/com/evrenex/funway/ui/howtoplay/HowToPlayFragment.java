/*
 * Shows a how-to-play page from a web server inside the fragment's WebView, behind a loading
 * dialog. onCreateView inflates the view binding, opens a non-cancelable progress dialog, sets up
 * the WebView and starts the load. The WebViewClient's onPageFinished callback then closes that
 * dialog, so the dialog and the client share the prg field. onDestroyView drops the binding.
 */
package com.evrenex.funway.ui.howtoplay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrenex.funway.adapters.CustomHchartAdapter;
import com.evrenex.funway.databinding.FragmentHowtoplayBinding;
import com.evrenex.funway.models.HomeResModel;

import java.util.ArrayList;

public class HowToPlayFragment extends Fragment {

    private FragmentHowtoplayBinding binding;
     RelativeLayout rl;
     GridLayout grd;
     TextView tv;
     ListView lv;
     boolean loaded = false;
     ArrayList<HomeResModel> dataModels;
     ProgressDialog prg;
     SwipeRefreshLayout swipeRefreshLayout;
     SharedPreferences pref;
     CustomHchartAdapter cadp;
     String note, shownote, newpoint;

    Handler hnd = new Handler();



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HowToPlayViewModel howToPlayViewModel =
                new ViewModelProvider(this).get(HowToPlayViewModel.class);

        binding = FragmentHowtoplayBinding.inflate(inflater, container, false);

        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);


        LinearLayout root = binding.getRoot();

        WebView howtoplayweb1 = binding.howtoplayweb1;





        // load how to play

        prg = new ProgressDialog(getContext());
        prg.setMessage("Loading...");
        // Not cancelable, so back presses and outside taps leave it open until onPageFinished
        // dismisses it.
        prg.setCancelable(false);
        prg.show();


        WebChromeClient webChromeClient = new WebChromeClient();
        howtoplayweb1.setWebChromeClient(webChromeClient);

        WebSettings webSettings = howtoplayweb1.getSettings();
        // Scripts on the page run only with this set, because a WebView starts with JavaScript
        // off.
        webSettings.setJavaScriptEnabled(true);



        howtoplayweb1.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link navigation inside this WebView instead of
                // handing the URL to another app.
                return false;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on the main thread each time a page finishes. Dismissing a dialog that is
                // already closed has no effect, so later pages calling this again do no harm.
                prg.dismiss();
            }
        });

        howtoplayweb1.loadUrl("https://service.example/ion3/howtoplay.php");




        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view tree, so it is cleared here to let the views be collected
        // while the fragment object lives on.
        binding = null;
    }


}
