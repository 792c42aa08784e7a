/*
 * Fetches a notice text from a web server for the stored user and shows it in a text view.
 * onCreateView hides the notice box and starts a fetchData thread. That thread posts a progress
 * dialog to the main thread through hnd, sends a JSON POST, and turns the HTML note of a
 * successful reply into styled text in ntxt. It then posts a finish step, which runs after the
 * dialog step because both go through the same handler; it closes the dialog, shows ntxt or a
 * toast and reveals the box. The thread and the main thread share prg and ntxt.
 */
package com.evrenex.funway.ui.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evrenex.funway.databinding.FragmentNoticeBinding;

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

public class NoticeFragment extends Fragment {

    private FragmentNoticeBinding binding;
     LinearLayout gameboxes;
     TextView noticeview;
    SharedPreferences pref;
    ProgressDialog prg;
    /**
     * Created with the looper of the thread that builds the fragment, so runnables that fetchData
     * posts run there and may touch views.
     */
    Handler hnd = new Handler();
    /**
     * Written only from a reply whose call_status is "1". Otherwise it keeps its previous value,
     * which is null on the first fetch.
     */
    CharSequence ntxt;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        NoticeViewModel noticeViewModel =
                new ViewModelProvider(this).get(NoticeViewModel.class);

        binding = FragmentNoticeBinding.inflate(inflater, container, false);

        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        LinearLayout root = binding.getRoot();

        gameboxes = binding.gamebox1;
        noticeview = binding.single1;
        // Hidden until the finish step makes it visible, so the box is not shown during loading.
        gameboxes.setVisibility(View.GONE);

        // The request runs on its own thread because network I/O on Android's main thread throws
        // NetworkOnMainThreadException.
        new fetchData().start();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    class fetchData extends Thread {
        /**
         * readLine strips line breaks, so the reply is stored as its lines joined with nothing
         * between them.
         */
        String data = "";
        @Override
        public void run() {

            // Views may only be touched on the main thread, so the dialog is created there.
            // Because it is posted first, it runs before the finish step posted at the end of run.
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


                URL url = new URL("https://service.example/ion3/get_noticetxt.php");
                JSONObject postDataParams = new JSONObject();

                // The user id saved under "usrid" goes in the body, with "0" when none is stored.
                postDataParams.put("user_id", pref.getString("usrid", "0"));
                postDataParams.put("type", "user");
                postDataParams.put("authCode", "YOUR_AUTH_CODE");


                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");


                // Needed before getOutputStream so the connection accepts a request body.
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low eight bits of each char, so the JSON goes out as
                // one byte per character.
                os.writeBytes(postDataParams.toString());

                os.flush();
                os.close();

                // For an HTTP error status this throws an IOException, which skips the parsing and
                // leaves ntxt unchanged.
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    data = data+inputLine;
                }
                reader.close();conn.disconnect();
                if (!data.isEmpty()) {

                    JSONObject mainObject = new JSONObject(data);


                    // getString throws JSONException if the key is missing, which also leaves ntxt
                    // unchanged.
                    if (mainObject.getString("call_status").equals("1")) {


                        if (mainObject.getString("showi").equals("yes")) {
                            // The two-argument fromHtml exists only from API 24 (N), so older
                            // devices use the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                ntxt = Html.fromHtml(mainObject.getString("note"), Html.FROM_HTML_MODE_COMPACT);
                            } else {
                                ntxt = Html.fromHtml(mainObject.getString("note"));
                            }
                        }
                        else {
                            // Any showi value other than "yes" gives this fixed text instead of
                            // the note.
                            ntxt = "No Notice Available";
                        }




                    }
                }

            } catch (MalformedURLException e) {
                // The checked failures are only logged here, so control always reaches the finish
                // step, which dismisses the dialog and tells the user.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Posted after the try block, so it is queued whether the request succeeded or failed.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Nothing to close or show once the fragment has left its activity.
                    if (getActivity() == null) return;
                    if (prg.isShowing()) {
                        prg.dismiss();
                        // No text means the fetch failed, so the user is told.
                        if (ntxt != null) noticeview.setText(ntxt);
                        else Toast.makeText(getContext(), "Unable to connect. Please try again.", Toast.LENGTH_SHORT).show();
                        // The box is revealed in both outcomes, holding either the new notice or
                        // the text it already had.
                        gameboxes.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }
}
