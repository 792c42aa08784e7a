/*
 * Loads the user's bid history between two chosen dates and lists it. The date TextViews hold both
 * the user's choice and the values sent, and pickDate fills them. fetchData posts them on a worker
 * thread and parses the reply into its own rows list. Then, on the main thread, it swaps those
 * rows into hisList, which HistoryAdapter shows. A fetch runs once when the view is built and
 * again on each submit.
 */
package com.evrenex.funway.ui.history;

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

import com.evrenex.funway.adapters.HistoryAdapter;
import com.evrenex.funway.databinding.FragmentWinningBinding;
import com.evrenex.funway.models.HomeResModel;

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

/**
 * The user's bid slips for the picked dates, laid out like WinningFragment (fragment_winning).
 * Tapping a slip opens GameDetails through HistoryAdapter.
 */
public class HistoryFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentWinningBinding binding;

    /**
     * Bound to the thread that created the fragment; fetchData posts its dialog and list updates
     * through it.
     */
    Handler hnd = new Handler();
    ProgressDialog prg;
    RecyclerView recyclerView;
    HistoryAdapter historyAdapter;
    LinearLayout historybox1;
    /**
     * Shared with HistoryAdapter by reference, so it is only cleared and refilled in place, never
     * replaced.
     */
    List<HomeResModel.HistoryModel> hisList = new ArrayList<>();
    SharedPreferences pref;

    /**
     * The submit check treats the texts "Start Date" and "End Date" as not yet picked; sub1 is the
     * submit button.
     */
    TextView stdate, endate, subm;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentWinningBinding.inflate(inflater, container, false);
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        View root = binding.getRoot();

        historybox1 = binding.historybox1;
        recyclerView = binding.recyclerview2;
        stdate = binding.stdate1;
        endate = binding.endate1;
        subm = binding.sub1;

        // Each date text gets its own Calendar, so the two pickers remember their last choices
        // separately.
        pickDate(stdate);
        pickDate(endate);

        subm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting is refused until both texts differ from those labels.
                if (stdate.getText().toString().equals("Start Date")) {
                    ShowDialog("Please Select Start Date");
                } else if (endate.getText().toString().equals("End Date")) {
                    ShowDialog("Please Select End Date");
                } else {
                    new fetchData().start();
                }
            }
        });

        // The RecyclerView's own size does not depend on its contents, so adapter changes do not
        // force it to be measured again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HistoryAdapter(getContext(), hisList);
        recyclerView.setAdapter(historyAdapter);

        // This first fetch skips the date check and sends whatever the two date texts show at that
        // moment.
        new fetchData().start();

        return root;
    }

    // A tap on the date text opens a picker and shows the picked date as dd-MM-yyyy
    private void pickDate(final TextView tv) {
        // Captured by the listener and updated on each pick, so reopening the picker starts at the
        // last chosen date, or at today before any pick.
        final Calendar cal = Calendar.getInstance();
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The picker's month and Calendar's month both count from zero, so it is
                        // passed through unchanged; the format below prints it counting from one.
                        cal.set(year, month, dayOfMonth);
                        // This text is exactly what fetchData later sends as stdate or endate.
                        tv.setText(new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime()));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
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
        // Drops the binding so the fragment does not hold the destroyed view tree through it.
        binding = null;
    }

    class fetchData extends Thread {

        String data = "";
        /**
         * Rows are built here, off the main thread, and reach hisList only in the posted runnable.
         */
        List<HomeResModel.HistoryModel> rows = new ArrayList<>();

        @Override
        public void run() {

            // Posted before the request, so under the handler's first-in-first-out order prg is
            // assigned before the result runnable reads it.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The dialog is non-cancelable, so it stays up until the result step dismisses
                    // it.
                    prg = new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url = new URL("https://app.example/ion3/action.php");

                JSONObject postDataParams = new JSONObject();
                // The request body carries the user id, the get_history action, the auth code, and
                // both date texts as shown.
                postDataParams.put("user_id", pref.getString("usrid", "0"));
                postDataParams.put("data_for", "get_history");
                postDataParams.put("authCode", "YOUR_AUTH_CODE");
                postDataParams.put("stdate", stdate.getText().toString());
                postDataParams.put("endate", endate.getText().toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                dos.writeBytes(postDataParams.toString());
                dos.flush();
                dos.close();

                // An HTTP error status throws IOException here, which leaves rows empty.
                InputStream in = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                String inputLine;
                while ((inputLine = bufferedReader.readLine()) != null) {
                    data = data + inputLine;
                }

                // Parsing runs on the worker thread. A status other than "1" leaves rows empty,
                // while a JSON error partway through keeps the rows parsed before it.
                if (!data.isEmpty()) {
                    JSONObject jsonObj = new JSONObject(data);
                    if (jsonObj.getString("call_status").equals("1")) {
                        JSONArray gList = jsonObj.getJSONArray("data");
                        for (int i = 0; i < gList.length(); i++) {
                            JSONObject jsonitem = gList.getJSONObject(i);
                            // Each item must carry all eight keys. The values go to HistoryModel
                            // in this order, with slip, ptxt and wtxt after point.
                            rows.add(new HomeResModel.HistoryModel(jsonitem.getString("id"), jsonitem.getString("tickid"),
                                    jsonitem.getString("market"), jsonitem.getString("datetime"), jsonitem.getString("point"),
                                    jsonitem.getString("slip"), jsonitem.getString("ptxt"), jsonitem.getString("wtxt")));
                        }
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Results are applied only while the progress dialog is still showing, and the
                    // dialog is dismissed first.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        // The adapter's list changes only here, on the main thread
                        hisList.clear();
                        hisList.addAll(rows);
                        historyAdapter.notifyDataSetChanged();
                        // The box is shown after every completed fetch, even one that returned no
                        // rows.
                        historybox1.setVisibility(LinearLayout.VISIBLE);
                    }
                }
            });
        }
    }
}
