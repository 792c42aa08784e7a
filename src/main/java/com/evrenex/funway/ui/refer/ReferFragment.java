/*
 * Shows the user's referral screen: it displays the stored user id and starts a background thread
 * that posts that id to a referral endpoint and parses the JSON reply. The thread fills its own
 * list off the main thread and hands the result to the main thread through hnd, which closes the
 * progress dialog, renders the top message as HTML and replaces the adapter's rows. The share
 * button opens the link taken from that same reply. setRecyclerV must run before the fetch starts,
 * so that referAdapter exists when the result arrives.
 */
package com.evrenex.funway.ui.refer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.adapters.ReferAdapter;
import com.evrenex.funway.databinding.FragmentReferBinding;
import com.evrenex.funway.models.ReferModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferFragment extends Fragment {

    private FragmentReferBinding binding;

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the fragment.
     * Both posts from fetchData run there, in the order they were posted.
     */
    Handler hnd = new Handler();
    /**
     * Shared between the fragment and fetchData: the fetch's first post creates and shows it, and
     * its last post dismisses it.
     */
    ProgressDialog  prg;
    RecyclerView recyclerView;
    ReferAdapter referAdapter;
    LinearLayout pointbox1;
    /**
     * The adapter holds this very list, so the rows change only through clear and addAll on the
     * main thread.
     */
    List<ReferModel> referList = new ArrayList<>();
    SharedPreferences pref;
    ImageView sharebt;
    TextView topmsgview,refid;
    /**
     * Both are written by the fetch thread. topmsg is read in the final post and wlink in the
     * share click.
     */
    String topmsg,wlink;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentReferBinding.inflate(inflater, container, false);
        // "usrid" falls back to "0" when no user id is stored, both here and in the request body.
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        View root = binding.getRoot();

        pointbox1 = binding.pointtablebox1;
        sharebt = binding.sharebt;
        topmsgview = binding.topmsg1;

        refid = binding.refid1;
        refid.setText("REFFERAL ID  :  "+pref.getString("usrid","0"));



        sharebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a fetch has supplied the link.
                if (wlink == null) return;
                Uri uri = Uri.parse(wlink);
                Intent webIntent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(webIntent);
            }
        });


        recyclerView = binding.recyclerviewpoint1;
        setRecyclerV();


        // A new thread and a new request start each time the view is created.
        new fetchData().start();


        return root;
    }

    /**
     * The adapter is given referList itself, not a copy. Later clear and addAll calls, followed by
     * notifyDataSetChanged, refresh the rows without building a new adapter.
     */
    private void setRecyclerV(){
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        referAdapter = new ReferAdapter(getContext(), referList);
        recyclerView.setAdapter(referAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null binding marks the view as gone, and the fetch's final post checks it before it
        // touches any views.
        binding = null;
    }

    /**
     * One request per instance. data collects the raw reply text and starts empty, so a run that
     * fails before reading parses nothing.
     */
    class fetchData extends Thread {

        String data = "";

        @Override
        public void run() {
            // Filled here and moved into referList on the main thread, which also drops the rows of
            // an earlier view of this fragment.
            List<ReferModel> rows = new ArrayList<>();

            // This is posted before the network call. Because hnd runs posts in order, the dialog
            // is shown before the final post can dismiss it.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // No dialog once the fragment has left its activity (e.g. after a rotation).
                    if (getActivity() == null) return;
                    prg = new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });


            try {
                URL url = new URL("https://api.service.example/ion3/get_refer.php");

                // The body carries the user id, a fixed request kind, a version string and an auth
                // field.
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("user_id", pref.getString("usrid","0"));
                postDataParams.put("data_for", "get_home_results");
                postDataParams.put("ver", "1.0.4");
                postDataParams.put("authCode", "YOUR_AUTH_CODE");


                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");


                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");

                // setDoOutput turns this into a request with a body. writeBytes sends one byte per
                // char (its low eight bits).
                conn.setDoOutput(true);
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                dos.writeBytes(postDataParams.toString());
                dos.flush();
                dos.close();


                // An HTTP error status makes getInputStream throw IOException. That skips parsing,
                // so topmsg stays null and the failure toast is shown.
                InputStream in = conn.getInputStream();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                // readLine drops the line breaks, so a reply split over several lines is joined
                // with no separators.
                while ((inputLine = bufferedReader.readLine()) != null) {
                    data = data + inputLine;
                }
                bufferedReader.close();conn.disconnect();

                if (!data.isEmpty()) {
                    Log.d("D", data);
                    JSONObject jsonObj = new JSONObject(data);

                    // Any status other than "1" leaves topmsg null, which counts as a failure. A
                    // missing key throws JSONException. Anything set before that point is kept: if
                    // "topmsg" is present but "wlink" is missing, the message is shown with no
                    // rows.
                    if(jsonObj.getString("call_status").equals("1")){

                        topmsg = jsonObj.getString("topmsg");
                        wlink = jsonObj.getString("wlink");

                        JSONArray gList = jsonObj.getJSONArray("refer");


                        for (int i = 0; i < gList.length(); i++) {
                            JSONObject jsonitem = gList.getJSONObject(i);

                            // Each item's id, title, datetime and point strings are passed to
                            // ReferModel in that order.
                            rows.add(new ReferModel(jsonitem.getString("id"), jsonitem.getString("title"), jsonitem.getString("datetime"), jsonitem.getString("point")));

                        }
                    }


                }
            } catch(MalformedURLException e){
                // Failures are only logged. The final post still runs, with rows holding any items
                // parsed before the failure.
                e.printStackTrace();
            } catch(IOException e){
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The view may be gone by now: then only this fetch's dialog is closed, while
                    // the fragment is still in its activity.
                    if (!isAdded() || binding == null) {
                        if (getActivity() != null) prg.dismiss();
                        return;
                    }

                    if (prg.isShowing()) {
                        prg.dismiss();
                        // No message means the fetch failed, so the user is told.
                        if (topmsg != null) topmsgview.setText(Html.fromHtml(topmsg));
                        else Toast.makeText(getContext(), "Unable to connect. Please try again.", Toast.LENGTH_SHORT).show();
                        referList.clear();
                        referList.addAll(rows);
                        referAdapter.notifyDataSetChanged();
                        // The box becomes visible after the first completed fetch, even when the
                        // list is empty.
                        pointbox1.setVisibility(LinearLayout.VISIBLE);


                    }

                }
            });
        }
    }
}
