/*
 * Shows the rate card for the thirteen games as two multi-line texts that line up row by row. One
 * text holds the game names and the other the rates, each rate built from the MyPref keys m(n) and
 * x(n), where n is the game's 1-based position in GAMES.
 */
package com.evrenex.funway.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evrenex.funway.databinding.ActivityGameRatesBinding;

public class GameRates extends AppCompatActivity {
    /**
     * Position is the key: name n pairs with stored keys m(n) and x(n), so reordering or inserting
     * a name shifts which stored rate each row shows.
     */
    static final String[] GAMES={"Single Digit","Jodi","Single Patti","Double Patti","Triple Patti","Half Sangam","Full Sangam",
            "Starline Single Digit","Starline Single Patti","Starline Double Patti","Starline Triple Patti","Gali Single Digit","Gali Jodi"};
    ActivityGameRatesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityGameRatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // rates stored by the home fetch: m_i points bet win x_i points; names in single1, rates in jodi1
        SharedPreferences pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        String names="",rates="";
        for (int x=1;x<=GAMES.length;x++){
            names+=(x>1?"\n":"")+GAMES[x-1];
            rates+=(x>1?"\n":"")+pref.getString("m"+x,"0")+" KA "+pref.getString("x"+x,"0");
        }
        binding.single1.setText(names);
        binding.jodi1.setText(rates);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
