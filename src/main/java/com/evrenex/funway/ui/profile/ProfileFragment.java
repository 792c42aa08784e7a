/*
 * Loads the signed-in user's profile and shows it. The user id comes from the "MyPref"
 * preferences. A worker thread posts it as JSON and reads the reply, and hnd carries every view
 * update back to the thread that owns the views. The loading dialog opens before the request and
 * closes after it. Only then is profilebox shown, whether or not the call worked. The edit button
 * sends the texts on screen at the moment of the tap to EditProfile as intent extras.
 */
package com.evrenex.funway.ui.profile;

import static android.content.Context.MODE_PRIVATE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evrenex.funway.activities.EditProfile;
import com.evrenex.funway.databinding.FragmentProfileBinding;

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

public class ProfileFragment extends Fragment {

    private FragmentProfileBinding binding;

    /**
     * Read once in onCreateView and again on the worker thread, for the user id.
     */
    SharedPreferences pref;
    TextView usr,cred,mob,banknam, acnam, acno,ifsc,phonepe,gpay,paytm;
    LinearLayout profilebox,box1,box2,box3;
    Button editbt;
    ProgressDialog prg;
    /**
     * Every runnable below goes through this one Handler in the order it was posted, so the
     * dialog's show always runs before its dismiss.
     */
    Handler hnd=new Handler();

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ProfileViewModel profileViewModel =
                new ViewModelProvider(this).get(ProfileViewModel.class);

        binding = FragmentProfileBinding.inflate(inflater, container, false);
        // Uses getActivity() directly, so this needs the fragment to be attached when its view is
        // created.
        pref= getActivity().getSharedPreferences("MyPref",MODE_PRIVATE);
        View root = binding.getRoot();

        profilebox=binding.profilebox1;
        usr=binding.usr1;
        cred=binding.points;
        mob=binding.mobile1;
        banknam=binding.bankname1;
        acnam=binding.acname1;
        acno=binding.acno1;
        ifsc=binding.ifsc1;
        phonepe=binding.phonepe1;
        gpay=binding.gpay1;
        paytm=binding.paytm1;
        editbt=binding.editbt1;
        box1=binding.box1;
        box2=binding.box2;
        box3=binding.box3;

        // Only the exact value "no" keeps these hidden. A missing key falls back to "0", so for
        // example a fresh install shows the edit button and all three boxes. This block only ever
        // makes them visible.
        if(!pref.getString("prod","0").equals("no")){
            editbt.setVisibility(View.VISIBLE);
            box1.setVisibility(View.VISIBLE); box2.setVisibility(View.VISIBLE);
            box3.setVisibility(View.VISIBLE);
        }


        // The extras copy whatever the text views hold at tap time, so a tap before the fetch
        // fills them passes the texts the views hold at that moment.
        editbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), EditProfile.class);
                intent.putExtra("usr",usr.getText().toString());
                intent.putExtra("mobile",mob.getText().toString());
                intent.putExtra("bankname",banknam.getText().toString());
                intent.putExtra("acname",acnam.getText().toString());
                intent.putExtra("acno",acno.getText().toString());
                intent.putExtra("ifsc",ifsc.getText().toString());
                intent.putExtra("phonepe",phonepe.getText().toString());
                intent.putExtra("paytm",paytm.getText().toString());
                intent.putExtra("gpay",gpay.getText().toString());
                startActivity(intent);
            }
        });
        // Hidden until the final runnable of the fetch shows it, so fields are not seen
        // half-filled.
        profilebox.setVisibility(View.GONE);
        new fetchData().start();
        return root;
    }

    /**
     * Runs the request off the main thread, which Android requires for network work. All view
     * changes are handed to hnd.
     */
    class fetchData extends Thread{
        /**
         * Stays empty when the request fails before any reply line is read. The final runnable
         * uses this to decide whether to show the toast.
         */
        String data="";
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // No dialog once the fragment has left its activity (e.g. after a rotation).
                    if(getActivity()==null) return;
                    prg=new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {
                URL url =new URL("https://api.example/ion3/get_profile.php");
                JSONObject parms=new JSONObject();
                // The id defaults to "0" when no user id is stored.
                parms.put("user",pref.getString("usrid","0"));
                parms.put("type","user");
                parms.put("authCode", "YOUR_AUTH_CODE");

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Access-Control-Allow-Origin", "*");
                con.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                con.setRequestProperty("Accept", "application/json");
                con.setRequestProperty("Content-Type", "application/json");
                con.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(con.getOutputStream());
                // writeBytes keeps only the low byte of each char, so the body goes out as one
                // byte per character.
                wr.writeBytes(parms.toString());
                wr.flush();
                wr.close();

                // For an HTTP error status this throws IOException, so data stays empty and the
                // user later gets the toast.
                InputStream is=con.getInputStream();
                BufferedReader reader=new BufferedReader(new InputStreamReader(is));
                String d="";
                // readLine drops the line breaks, so the lines are joined with nothing between
                // them. That is harmless for JSON.
                while ((d=reader.readLine()) != null){
                    data+=d;
                }
                reader.close();con.disconnect();
                if(!data.isEmpty()){
                    Log.d("D",data);
                    JSONObject js=new JSONObject(data);
                    // The status is compared as a string. A missing key throws JSONException,
                    // which the catch below only logs.
                    if(js.getString("call_status").equals("1")){
                        // Declared final so the runnable posted next can capture it.
                        final JSONObject msg=js.getJSONObject("msg");
                        // Views may only be touched on the main thread, so the texts are set there.
                        hnd.post(new Runnable() { public void run() { try {
                        // One try wraps all of these calls, so a missing key stops the rest. If
                        // "ifsc" is absent, for example, username to acno are set and ifsc,
                        // phonepe, gpay and paytm keep their old text.
                        usr.setText(msg.getString("username"));
                        // A credit of "120" shows as "120 Points".
                        cred.setText(msg.getString("credit")+" Points");
                        mob.setText(msg.getString("mobile"));
                        banknam.setText(msg.getString("bankname"));
                        acnam.setText(msg.getString("acname"));
                        acno.setText(msg.getString("acno"));
                        ifsc.setText(msg.getString("ifsc"));
                        phonepe.setText(msg.getString("phonepeno"));
                        gpay.setText(msg.getString("tezno"));
                        paytm.setText(msg.getString("paytmno"));
                        } catch (JSONException e) { e.printStackTrace(); } } });
                    }
                }
            } catch (MalformedURLException e) {
                // Failures are only logged here. The thread still goes on to post the dismiss
                // runnable, which tells the user when no reply came.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted on both paths, because the catches above do not return.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Nothing to close or show once the fragment has left its activity.
                    if(getActivity()==null) return;
                    // A non-empty reply whose status is not "1" still shows the box, with no toast
                    // and the fields unfilled.
                    if(prg.isShowing()){
                        prg.dismiss();
                        if(data.isEmpty()) Toast.makeText(getContext(), "Unable to connect. Please try again.", Toast.LENGTH_SHORT).show();
                        profilebox.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, so the binding is not held past the view's
        // life.
        binding = null;
    }
}
