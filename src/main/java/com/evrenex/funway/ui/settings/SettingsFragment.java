/*
 * Lets the user choose a printer name, a connection mode and a paper size, and stores all three in
 * the private "MyPref" preferences. Each drop-down gets an adapter over a fixed array. Saved
 * values are restored on open only when a printer name was stored earlier. Save requires a
 * non-empty name, writes the three values together and reports the outcome in a dialog.
 */
package com.evrenex.funway.ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.evrenex.funway.R;
import com.evrenex.funway.databinding.FragmentSettingsBinding;

public class SettingsFragment extends Fragment {

    private FragmentSettingsBinding binding;


    Handler hnd = new Handler();
    SharedPreferences pref;
    /**
     * These are the choices offered by the connmode and papersize drop-downs, in this order.
     */
    String[] prmode = {"Bluetooth","USB"};
    String[] prsize = {"PRC - 1","PRC - 2","PRC - 3","PRC - 4"};
    ArrayAdapter<String> arrayAdapter;
    TextInputEditText printername;

    AutoCompleteTextView connmode,papersize;

    Button savebt;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        SettingsViewModel settingsViewModel =
                new ViewModelProvider(this).get(SettingsViewModel.class);

        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        View root = binding.getRoot();

        printername = binding.printername1;
        connmode = binding.connmode1;
        papersize = binding.papersize1;
        arrayAdapter = new ArrayAdapter<String>(getContext(),R.layout.spin_list_item, prmode);
        connmode.setAdapter(arrayAdapter);
        // The field is reused here, so afterwards it refers to the paper-size adapter. connmode
        // keeps the adapter it was already given.
        arrayAdapter = new ArrayAdapter<String>(getContext(),R.layout.spin_list_item, prsize);
        papersize.setAdapter(arrayAdapter);

        // "notset" marks that no name was saved. Save always writes all three keys together, so
        // the other two are restored along with the name.
        if(!pref.getString("prname","notset").equals("notset")){
            printername.setText(pref.getString("prname","notset"));
            // Passing false sets the text without filtering, so the suggestion list does not pop
            // up on open.
            connmode.setText(pref.getString("prmode","notset"),false);
            papersize.setText(pref.getString("prsize","notset"),false);

        }
        savebt = binding.save1;
        savebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an empty name is rejected; a name of spaces passes. Mode and size are not
                // checked and may be saved as empty strings.
                if (printername.getText().toString().equals("")) {
                    ShowDialog("Please Enter Printer Name.");
                } else {

                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("prname",printername.getText().toString());
                    editor.putString("prmode",connmode.getText().toString());
                    editor.putString("prsize",papersize.getText().toString());
                    // commit writes to storage before it returns, so the success dialog appears
                    // after the write.
                    editor.commit();

                    ShowDialog("Printer Settings Successfully Saved.");

                }

            }
        });
        return root;


    }

    /**
     * Builds a cancelable dialog showing msg, with a single OK button that closes it.
     */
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
        // Cleared so that the destroyed view is not held after onDestroyView.
        binding = null;
    }
}
