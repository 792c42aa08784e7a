/*
 * Inflates its own starline layout instead of calling super.setView, so only the views the shared
 * code needs are bound. autocom2, autocom3, digit2, opencl1 and binding stay null.
 */
package com.evrenex.funway.activities;

import android.widget.TextView;

import com.evrenex.funway.adapters.SGameAdapter;
import com.evrenex.funway.databinding.ActivityPlayStarBinding;

// PlayGame's screen for a starline slot: Single Digit (8), Single/Double/Triple Patti (9-11), no session, slip in SGameAdapter.
public class PlayStar extends PlayGame {

    @Override
    protected void setView() {
        ActivityPlayStarBinding sbinding=ActivityPlayStarBinding.inflate(getLayoutInflater());
        setContentView(sbinding.getRoot());
        // The market id comes from the mid extra, and the title joins mname and mrname with a
        // space.
        mid=getIntent().getStringExtra("mid");
        setTitle(getIntent().getStringExtra("mname")+" "+getIntent().getStringExtra("mrname"));
        tabs=new TextView[]{sbinding.stopbt1, sbinding.sptopbt1, sbinding.dptopbt1, sbinding.tptopbt1};
        codes=new int[]{8, 9, 10, 11};
        autocom1=sbinding.autocom1;
        digit1=sbinding.digit1;
        points1=sbinding.points1;
        recyclerview1=sbinding.recyclerview1;
        totaltxt1=sbinding.totaltxt1;
        totaltxt5=sbinding.totaltxt5;
        addbid1=sbinding.addbid1;
        submitgame1=sbinding.submitgame1;
        // Codes 8 to 11 have no second part and no session, so addBid never reads the inputs left
        // unset here.
        adapter=new SGameAdapter(this,gamelist);
    }
}
