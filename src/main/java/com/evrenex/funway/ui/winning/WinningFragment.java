/*
 * Shows the user's winnings for a date range. Two text views open date pickers, each backed by its
 * own Calendar that remembers the last chosen date and shows it as dd-MM-yyyy. Submit starts a
 * fetch only once both labels differ from their placeholder texts; a fetch also starts when the
 * view is created. Each fetchData thread posts the user id and both date texts, builds rows and a
 * total off the main thread, then hands them through hnd to the main thread. There it dismisses
 * its dialog and updates the list, the adapter and the total view.
 */
package com.evrenex.funway.ui.winning;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.adapters.WinningAdapter;
import com.evrenex.funway.databinding.FragmentWinningBinding;
import com.evrenex.funway.models.WinningModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinningFragment extends Fragment {

    private FragmentWinningBinding binding;

    Handler hnd = new Handler();
    RecyclerView recyclerView;
    WinningAdapter winningAdapter;
    LinearLayout winningbox1;
    /**
     * This is the adapter's backing list, changed only in a fetch's final post.
     */
    List<WinningModel> hisList = new ArrayList<>();
    SharedPreferences pref;

    TextView totga,stdate, endate,subm;
    /**
     * Shared by every fetch thread and read on the main thread when the total is shown.
     */
    String totalg="0";

    /**
     * Scratch values shared by both date listeners. Each click fills them from its own Calendar
     * just before opening the picker.
     */
    int year1,month1,day1;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        binding = FragmentWinningBinding.inflate(inflater, container, false);
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        View root = binding.getRoot();

        winningbox1 = binding.historybox1;
        recyclerView = binding.recyclerview2;


        stdate = binding.stdate1;
        endate = binding.endate1;
        subm = binding.sub1;
        totga = binding.totg1;

        // Starts at the current date. It keeps the last picked start date, so the picker reopens
        // at that date.
        final Calendar startCal = Calendar.getInstance();


        stdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calendar.MONTH is zero-based (0 is January), the same convention as
                // DatePickerDialog's month argument, so no adjustment is needed.
                year1 = startCal.get(Calendar.YEAR);
                month1 = startCal.get(Calendar.MONTH);
                day1 = startCal.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        startCal.set(Calendar.YEAR, year);
                        startCal.set(Calendar.MONTH, month);
                        startCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // For example, day 5 with month index 2 is shown as 05-03 followed by the
                        // four-digit year, using the default locale.
                        String myFormat = "dd-MM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                        stdate.setText(sdf.format(startCal.getTime()));

                    }
                },year1,month1,day1);
                dialog.show();
            }
        });


        final Calendar endCal = Calendar.getInstance();


        endate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                year1 = endCal.get(Calendar.YEAR);
                month1 = endCal.get(Calendar.MONTH);
                day1 = endCal.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        endCal.set(Calendar.YEAR, year);
                        endCal.set(Calendar.MONTH, month);
                        endCal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "dd-MM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                        endate.setText(sdf.format(endCal.getTime()));


                    }
                },year1,month1,day1);
                dialog.show();
            }
        });


        subm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A date counts as chosen once its label no longer equals these literal
                // placeholder texts.
                if(stdate.getText().toString().equals("Start Date")){

                    ShowDialog("Please Select Start Date");
                }else if(endate.getText().toString().equals("End Date")){

                    ShowDialog("Please Select End Date");

                }else{

                    // Every tap starts another thread, so fetches can overlap. Each one replaces
                    // the list when it finishes, so the last to finish decides what is shown.
                    new fetchData().start();

                }
            }
        });


        setRecyclerV();


        // This first fetch sends the date labels exactly as they appear, before the user has
        // picked anything.
        new fetchData().start();


        return root;
    }

    /**
     * The adapter is given hisList itself, so the final post refreshes rows with clear, addAll and
     * notifyDataSetChanged.
     */
    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        winningAdapter = new WinningAdapter(getContext(), hisList);
        recyclerView.setAdapter(winningAdapter);
    }

    private void ShowDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setNeutralButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * One request per instance, with its own reply text, rows and outcome flag.
     */
    class fetchData extends Thread {
        // Each fetch has its own dialog, so a Submit tapped while the first fetch starts cannot
        // replace the dialog that the other fetch dismisses.
        ProgressDialog prg;


        String data = "";
        List<WinningModel> rows = new ArrayList<>();
        /**
         * Set to true only when a non-empty reply was parsed past the status check. A status other
         * than "1" still sets it, which gives an empty list, a total of "0" and no error dialog.
         */
        boolean loaded;

        @Override
        public void run() {


            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // If the view is already gone, prg stays null. The final post checks for that
                    // before dismissing.
                    if (!isAdded() || binding == null) return;
                    prg = new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });


            // Each fetch starts from a zero total, so a failed or unsuccessful one shows no earlier sum.
            totalg = "0";
            try {
                URL url = new URL("https://api.service.example/ion3/get_winning.php");

                JSONObject postDataParams = new JSONObject();
                postDataParams.put("user_id", pref.getString("usrid", "0"));
                postDataParams.put("data_for", "get_home_results");
                postDataParams.put("ver", "1.0.4");
                postDataParams.put("authCode", "YOUR_AUTH_CODE");
                // The date texts are sent as displayed: dd-MM-yyyy strings, or the placeholder
                // labels if no date was picked.
                postDataParams.put("stdate", stdate.getText().toString());
                postDataParams.put("endate", endate.getText().toString());


                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");


                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");

                conn.setDoOutput(true);
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                dos.writeBytes(postDataParams.toString());
                dos.flush();
                dos.close();


                // An HTTP error status makes this throw IOException, so loaded stays false and the
                // error dialog is shown.
                InputStream in = conn.getInputStream();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                // readLine drops the line breaks, so the lines are joined with no separators.
                while ((inputLine = bufferedReader.readLine()) != null) {
                    data = data + inputLine;
                }
                bufferedReader.close();conn.disconnect();

                if (!data.isEmpty()) {

                    JSONObject jsonObj = new JSONObject(data);

                    if (jsonObj.getString("call_status").equals("1")) {

                        JSONArray gList = jsonObj.getJSONArray("played_points");
                        // The total is shown exactly as the server sends it, with no parsing.
                        totalg = jsonObj.getString("totalwin");

                        for (int i = 0; i < gList.length(); i++) {
                            JSONObject jsonitem = gList.getJSONObject(i);

                            // The first argument is the top-level call_status, which is always "1"
                            // at this point, not a field of the item.
                            rows.add(new WinningModel(jsonObj.getString("call_status"),jsonitem.getString("tickid"),jsonitem.getString("market"), jsonitem.getString("datetime"), jsonitem.getString("point"), jsonitem.getString("part")));

                        }
                    }
                    loaded = true;
                }
            } catch (MalformedURLException e) {
                // Failures are only logged. Anything gathered so far is kept: if totalwin was read
                // and the third item lacks "part", two rows and the total are shown, and the error
                // dialog appears too because loaded is still false.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The screen may be gone by now: then only the dialog is closed, while its window
                    // is still there.
                    if (!isAdded() || binding == null) {
                        if (prg != null && prg.getWindow().getDecorView().isAttachedToWindow()) prg.dismiss();
                        return;
                    }

                    // If this fetch's dialog was never shown because the view was missing at the
                    // start, nothing is updated.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        // The adapter's list changes only here, on the main thread
                        hisList.clear();
                        hisList.addAll(rows);
                        winningAdapter.notifyDataSetChanged();
                        winningbox1.setVisibility(LinearLayout.VISIBLE);
                        totga.setText(totalg);
                        if (!loaded) ShowDialog("Unable to connect. Please try again.");


                    }

                }
            });
        }
    }
}
