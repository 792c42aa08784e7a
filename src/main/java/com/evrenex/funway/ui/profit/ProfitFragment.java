/*
 * Shows the user's game profit over a date range. Two date pickers write "dd-MM-yyyy" text into
 * the start and end views, and Submit checks both were picked before starting a fetch. Each fetch
 * runs on its own thread: it posts the user id and both date texts, then sums totalgame and
 * totalwin into shared totals and builds its own row list. A runnable posted through hnd then
 * writes the totals and their difference, and refills the list the adapter reads. One fetch also
 * starts when the view is created, with whatever the date views hold then.
 */
package com.evrenex.funway.ui.profit;

import static android.content.Context.MODE_PRIVATE;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.adapters.ProfitAdapter;
import com.evrenex.funway.databinding.FragmentProfitBinding;
import com.evrenex.funway.models.ProfitModel;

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

public class ProfitFragment extends Fragment {

    private FragmentProfitBinding binding;

    SharedPreferences pref;
    Handler hnd=new Handler();
    RecyclerView recyclerView;
    ProfitAdapter profitAdapter;
    /**
     * The same list instance backs ProfitAdapter. The fetch thread fills its own rows, and the
     * runnable it posts through hnd copies them here and notifies the adapter.
     */
    List<ProfitModel> profitList=new ArrayList<>();
    LinearLayout pointbox1;
    TextView stdate,endate,subm, totga,totwa,ptxta;
    /**
     * Shared by both pickers only to pass each dialog its starting date.
     */
    int day1,month1,year1;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ProfitViewModel profitViewModel =
                new ViewModelProvider(this).get(ProfitViewModel.class);

        binding = FragmentProfitBinding.inflate(inflater, container, false);
        pref= getActivity().getSharedPreferences("MyPref",MODE_PRIVATE);
        View root = binding.getRoot();
        pointbox1=binding.pointtablebox1;
        recyclerView=binding.recyclerviewpoint1;
        stdate=binding.stdate1;
        endate=binding.endate1;
        subm=binding.sub1;
        totga=binding.totg1;
        totwa=binding.totw1;
        ptxta=binding.pamt1;

        // Keeps the last picked start date, so reopening the picker starts there. Before any pick
        // it holds the current date.
        final Calendar c=Calendar.getInstance();
        stdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year1=c.get(Calendar.YEAR);
                month1=c.get(Calendar.MONTH);
                day1=c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog=new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        c.set(Calendar.YEAR,year);
                        c.set(Calendar.MONTH,month);
                        c.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        // DatePicker months are zero-based. Day 5 with month index 2 goes into the
                        // Calendar as March and prints as "05-03-" followed by the year.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        stdate.setText(dateFormat.format(c.getTime()));
                    }
                },year1,month1,day1);
                dialog.show();
            }
        });

        final Calendar c2=Calendar.getInstance();
        endate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year1=c2.get(Calendar.YEAR);
                month1=c2.get(Calendar.MONTH);
                day1=c2.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog2=new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        c2.set(Calendar.YEAR,year);
                        c2.set(Calendar.MONTH,month);
                        c2.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        endate.setText(dateFormat.format(c2.getTime()));
                    }
                },year1,month1,day1);
                dialog2.show();
            }
        });

        subm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check compares against the label texts. Once a date is picked, the view
                // holds other text and passes.
                if(stdate.getText().toString().equals("Start Date")){
                    ShowDialog("Please Select Start Date");
                }else if(endate.getText().toString().equals("End Date")){
                    ShowDialog("Please Select End Date");
                }else{
                    new fetchData().start();
                }
            }
        });

        setRecyclerV();
        // This first fetch sends the date views' texts as they are, before any date has been
        // picked.
        new fetchData().start();
        return root;
    }


    /**
     * Shared by all fetches. A worker thread writes totg and totw, and the main-thread runnable
     * reads them and computes ptxt.
     */
    double totg=0,totw=0,ptxt=0;
    class fetchData extends Thread{
        // Each fetch has its own dialog, so a Submit tapped while the first fetch starts cannot
        // replace the dialog that the other fetch dismisses.
        ProgressDialog prg;
        String data="";
        /**
         * loaded becomes true only when a non-empty reply parses fully. A status other than "1"
         * still sets it, with no rows. A JSONException partway through the rows leaves it false.
         */
        List<ProfitModel> rows=new ArrayList<>();
        boolean loaded;
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Skips the dialog once the fragment is detached or its view is destroyed.
                    if(!isAdded() || binding==null) return;
                    prg=new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            // The totals are reset before the call, so any fetch that does not bring status "1"
            // shows zeros.
            totg=0;
            totw=0;
            ptxt=0;
            try {
                URL url =new URL("https://api.example/ion3/get_profit.php");
                JSONObject parms=new JSONObject();
                parms.put("user_id",pref.getString("usrid","0"));
                parms.put("data_for","get_home_results");
                parms.put("ver","1.0.4");
                parms.put("authCode", "YOUR_AUTH_CODE");
                // The dates are sent as displayed, "dd-MM-yyyy".
                parms.put("stdate",stdate.getText().toString());
                parms.put("endate",endate.getText().toString());
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Access-Control-Allow-Origin", "*");
                con.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                con.setRequestProperty("Accept", "application/json");
                con.setRequestProperty("Content-Type", "application/json");
                con.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(con.getOutputStream());
                wr.writeBytes(parms.toString());
                wr.flush();
                wr.close();

                // An HTTP error status makes this throw IOException, which leaves loaded false.
                InputStream is=con.getInputStream();
                BufferedReader reader=new BufferedReader(new InputStreamReader(is));
                String d="";
                while ((d=reader.readLine()) != null){
                    data+=d;
                }
                reader.close();con.disconnect();
                if(!data.isEmpty()){
                    JSONObject js=new JSONObject(data);
                    if(js.getString("call_status").equals("1")){
                        JSONArray jsa=js.getJSONArray("rows");
                        // Rows are collected only on status "1". Otherwise none are listed.
                        for(int i=0;i<jsa.length();i++){
                            JSONObject jso=jsa.getJSONObject(i);
                            // The totals come from the string fields parsed as doubles. Rows with
                            // totalgame "10" and "5.5" give totg 15.5.
                            totg+=Double.parseDouble(jso.getString("totalgame"));
                            totw+=Double.parseDouble(jso.getString("totalwin"));
                            // Each row keeps the six fields as raw strings.
                            rows.add(new ProfitModel(jso.getString("sr_no"),jso.getString("datet"),jso.getString("totalgame"),jso.getString("totalwin"),jso.getString("ptxt"),jso.getString("pamt")));
                        }
                    }
                    loaded=true;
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
                    // The screen may be gone by now: then only the dialog is closed, while its
                    // window is still there.
                    if(!isAdded() || binding==null){
                        if(prg!=null && prg.getWindow().getDecorView().isAttachedToWindow()) prg.dismiss();
                        return;
                    }
                    // Only a fetch whose own dialog is still showing updates the screen.
                    if(prg.isShowing()){
                        prg.dismiss();
                        // ptxt always ends up non-negative, and the colour carries the sign. With
                        // totg 100 and totw 130, ptxt is 30 in green. With totg 130 and totw 100
                        // it is 30 in red. Equal totals give 0 in red.
                        if(totw>totg) {
                            ptxt = totw - totg;
                            ptxta.setTextColor(Color.parseColor("#4CAF50"));
                        }else {
                            ptxt = totg - totw;
                            ptxta.setTextColor(Color.parseColor("#FF0000"));
                        }
                        // String.valueOf on a double always shows a decimal, so 100 appears as
                        // "100.0".
                        totga.setText(String.valueOf(totg));
                        totwa.setText(String.valueOf(totw));
                        ptxta.setText(String.valueOf(ptxt));
                        // The adapter reads profitList directly, so it is refilled only here, on the
                        // main thread, right before the adapter is notified.
                        profitList.clear();
                        profitList.addAll(rows);
                        profitAdapter.notifyDataSetChanged();
                        pointbox1.setVisibility(View.VISIBLE);
                        // On failure the table still shows zeros and an empty list before this
                        // dialog opens.
                        if(!loaded) ShowDialog("Unable to connect. Please try again.");
                    }
                }
            });
        }
    }

    /**
     * Must run before any fetch's final runnable, since that runnable calls profitAdapter.
     * onCreateView calls this before starting the first fetch.
     */
    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets profitList itself, so later clear and addAll calls on that list are
        // what it shows after notifyDataSetChanged.
        profitAdapter=new ProfitAdapter(getContext(),profitList);
        recyclerView.setAdapter(profitAdapter);
    }

    /**
     * Builds a cancellable alert with a single OK button that closes it.
     */
    private void ShowDialog(String str) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage(str);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setNeutralButton("OK",new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fetch runnables check for this null to tell that the view is gone.
        binding = null;
    }
}
