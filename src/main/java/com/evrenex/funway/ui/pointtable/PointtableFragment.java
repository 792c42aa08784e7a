/*
 * Lets the user pick a start and an end date and lists, in a RecyclerView, the point transactions
 * a web server returns for them. onCreateView wires two date pickers that write dd-MM-yyyy text
 * into stdate and endate, plus a submit button that checks both were picked. It also builds the
 * adapter over poiList and then starts a first fetch. Each fetchData thread posts its own progress
 * dialog to the main thread and sends a JSON POST with the user id and the two date texts. It
 * builds PointModel rows into its own list, then posts a finish step that copies them into poiList
 * and refreshes the adapter.
 */
package com.evrenex.funway.ui.pointtable;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.adapters.PointAdapter;
import com.evrenex.funway.databinding.FragmentPointtableBinding;
import com.evrenex.funway.models.PointModel;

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

public class PointtableFragment extends Fragment {

    private FragmentPointtableBinding binding;

     SharedPreferences pref;
    Handler hnd = new Handler();
    /**
     * stdate and endate hold the picked dates as text, and that same text is shown, checked by
     * submit and sent to the server.
     */
    TextView stdate, endate, subm, totga;
         LinearLayout pointbox1;
         RecyclerView recyclerView;
         PointAdapter pointAdapter;
         /**
          * Refilled on the main thread from fetchData's rows and shared by reference with the
          * adapter, so the adapter sees changes after notifyDataSetChanged.
          */
         List<PointModel> poiList = new ArrayList<>();
         String totalg = "0";

    /**
     * Shared by both pickers: each tap overwrites them from its own calendar just before building
     * its dialog, so they only carry that dialog's starting date.
     */
    int year1, month1, day1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        PointtableViewModel pointtableViewModel =
                new ViewModelProvider(this).get(PointtableViewModel.class);

        binding = FragmentPointtableBinding.inflate(inflater, container, false);

        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        LinearLayout root = binding.getRoot();


        pointbox1 = binding.pointtablebox1;
        recyclerView = binding.recyclerviewpoint1;

        stdate = binding.stdate1;
        endate = binding.endate1;


        subm = binding.sub1;





        // Kept across taps, so the start picker reopens on the last date chosen there, or on today
        // before any choice.
        final Calendar myCalendar = Calendar.getInstance();
        stdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                year1 = myCalendar.get(Calendar.YEAR);
                month1 = myCalendar.get(Calendar.MONTH);
                day1 = myCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is 0-based like Calendar.MONTH, so it is stored unchanged;
                        // March arrives as 2.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd-MM-yyyy";
                        // Uses the default locale: day 5 with monthOfYear 2 formats as text
                        // beginning "05-03-", followed by the four-digit year.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                        stdate.setText(sdf.format(myCalendar.getTime()));
                    }

                }, year1, month1, day1);
                datePickerDialog.show();
            }
        });






        // A second calendar keeps the end date apart from the start date, so picking one never
        // moves the other.
        final Calendar myCalendar1 = Calendar.getInstance();
        endate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                year1 = myCalendar1.get(Calendar.YEAR);
                month1 = myCalendar1.get(Calendar.MONTH);
                day1 = myCalendar1.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd-MM-yyyy";
                        final SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                        endate.setText(sdf.format(myCalendar1.getTime()));
                    }

                }, year1, month1, day1);
                datePickerDialog.show();
            }
        });








        subm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A date counts as missing only while its view still shows exactly this label
                // text.
                if (stdate.getText().toString().equals("Start Date")) {
                    ShowDialog("Please Select Start Date");
                } else if (endate.getText().toString().equals("End Date")) {
                    ShowDialog("Please Select End Date");
                } else {
                    // Every valid tap starts a new thread, so fetches can overlap. Each one
                    // finishes into the same poiList, and the last finish step to run decides what
                    // is shown.
                    new fetchData().start();

                }


            }
        });





        // The adapter is built before the first fetch because the finish step calls
        // notifyDataSetChanged on it.
        setRecyclerV();

        // This first fetch skips the submit check, so it sends whatever text the two date views
        // show at this point.
        new fetchData().start();





        return root;
    }

    private void setRecyclerV() {
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout for them.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager1);
        pointAdapter = new PointAdapter(getContext(), poiList);
        recyclerView.setAdapter(pointAdapter);
    }




    /**
     * Shows a cancelable message box whose OK button only closes it. Its callers run on the main
     * thread, either from a click or from the posted finish step.
     */
    private void ShowDialog(String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(result);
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
        // The fetchData finish step reads a null binding as a sign that the view is gone, and then
        // leaves the list alone.
        binding = null;
    }

    /**
     * Each run uses a new instance, so data and rows always start empty.
     */
    class fetchData extends Thread {
        // Each fetch has its own dialog, so a Submit tapped while the first fetch starts cannot
        // replace the dialog that the other fetch dismisses.
        ProgressDialog prg;
        /**
         * Response lines are appended here with no separator, since readLine drops the line
         * breaks.
         */
        String data = "";
        List<PointModel> rows = new ArrayList<>();
        /**
         * True once a non-empty reply has been parsed without a JSONException, whatever its
         * call_status. The finish step shows the failure dialog when it is false.
         */
        boolean loaded;
        @Override
        public void run() {



            // Posted before the request, so on the same handler it runs ahead of the finish step,
            // which then finds this fetch's dialog already made.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // When the fragment is detached or its view destroyed, no dialog is made and
                    // prg stays null.
                    if (!isAdded() || binding == null) return;
                    prg = new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });



            try {
                URL url = new URL("https://service.example/ion3/get_transactions.php");
                JSONObject postDataParams = new JSONObject();
                // The stored user id is sent, or "0" when none is saved.
                postDataParams.put("user_id", pref.getString("usrid", "0"));
                postDataParams.put("data_for", "get_home_results");
                postDataParams.put("ver", "1.0.4");
                postDataParams.put("authCode", "YOUR_AUTH_CODE");
                // The date views' texts are sent as shown, in the dd-MM-yyyy form the pickers
                // write once a date is chosen.
                postDataParams.put("stdate", stdate.getText().toString());
                postDataParams.put("endate", endate.getText().toString());



                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");

                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");


                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(postDataParams.toString());

                os.flush();
                os.close();

                // An HTTP error status makes this throw an IOException, so loaded stays false and
                // no rows are kept.
                InputStream in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    data = data + inputLine;
                }
                reader.close();conn.disconnect();



                if (!data.isEmpty()) {

                    JSONObject mainObject = new JSONObject(data);
                    String resStatus = mainObject.getString("call_status");
                    // For any status other than "1", no rows are collected and the list is shown
                    // empty.
                    if (resStatus.equals("1")) {


                        // A missing or non-array "rows" key throws JSONException before loaded is
                        // set.
                        JSONArray row = mainObject.getJSONArray("rows");



                        for (int x = 0; x < row.length(); x++) {
                            JSONObject rowObject = row.getJSONObject(x);

                            // A row missing any of these keys throws JSONException, leaving rows
                            // with only those added before it.
                            PointModel pointModel = new PointModel(rowObject.getString("id"),
                                    rowObject.getString("request_date"),
                                    rowObject.getString("request_point"),
                                    rowObject.getString("transaction_type"),
                                    rowObject.getString("status"),
                                    rowObject.getString("method"),
                                    rowObject.getString("pmethodtype"));

                            rows.add(pointModel);
                        }
                    }
                    // Reached only when the reply and every row parsed. So a status other than "1"
                    // still counts as loaded and shows an empty list without the failure dialog.
                    loaded = true;
                }
            } catch (MalformedURLException e) {
                // The checked failures are logged and control reaches the finish step below,
                // which then tells the user.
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
                        // prg is null when the start step returned early, so that case has nothing
                        // to close.
                        if (prg != null && prg.getWindow().getDecorView().isAttachedToWindow()) prg.dismiss();
                        return;
                    }
                    // The list is refreshed and shown only while the dialog is still showing, and
                    // changes only here, on the main thread.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        // Replacing rather than appending means the list shows only this fetch's
                        // rows: 5 old rows and 3 new ones leave 3.
                        poiList.clear();
                        poiList.addAll(rows);
                        pointAdapter.notifyDataSetChanged();
                        pointbox1.setVisibility(View.VISIBLE);
                        // The message comes after the list update, so a failed fetch shows an
                        // empty list with the dialog over it.
                        if (!loaded) ShowDialog("Unable to connect. Please try again.");
                    }
                }
            });

        }
    }
}
