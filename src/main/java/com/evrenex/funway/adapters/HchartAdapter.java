/*
 * Shows one market card per HomeResModel in a RecyclerView, using a list the caller passes in and
 * the adapter keeps by reference. onCreateViewHolder inflates list_item_view2, and ViewHolder
 * looks up its text views once. onBindViewHolder then fills those views for each position and sets
 * up a play button whose look and click both depend on getClose2(). Clicking an open card starts
 * PlayGame2 with that card's id, open2, gtime and mrname as extras. getItemCount reads
 * hislist.size() with no check, so the list must be non-null before the RecyclerView first asks
 * for items.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.activities.PlayGame2;
import com.evrenex.funway.models.HomeResModel;

import java.util.List;

public class HchartAdapter extends RecyclerView.Adapter<HchartAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's own list object, not a copy. Binding and getItemCount both read it, so changes
     * the caller makes to it reach the view once the adapter is notified.
     */
    List<HomeResModel> hislist;
    public HchartAdapter(Context context, List<HomeResModel> hislist){
        this.context = context;
        this.hislist = hislist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.list_item_view2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (hislist!=null) {
            if (hislist.size() > 0) {
                final HomeResModel homeResModel = hislist.get(position);
                holder.txt.setText(homeResModel.getMrname());
                // The two result views are crossed: resank shows getResultank2() and resank2 shows
                // getResultank(). Each value is wrapped in braces, so 123 is shown as {123}.
                holder.resank.setText("{"+homeResModel.getResultank2()+"}");
                holder.resank2.setText("{"+homeResModel.getResultank()+"}");
                holder.optime.setText(homeResModel.getOpentime());
                // A fresh Animation is loaded from R.anim.hart on every bind and started on resank
                // only, so a recycled card restarts it each time it comes into view.
                Animation blink = AnimationUtils.loadAnimation(context, R.anim.hart);
                holder.resank.startAnimation(blink);
                // Only the exact string "false" counts as open. "true", "False" or any other value
                // takes the closed branch, and getClose2() must not be null because equals is
                // called on it. Both branches set the background and the text, so a recycled card
                // never keeps the previous card's button state.
                if (homeResModel.getClose2().equals("false")) {
                    holder.playbt.setBackground(ContextCompat.getDrawable(context, R.drawable.play_bt3));
                    holder.playbt.setText("Play Now");
                } else {
                    holder.playbt.setBackground(ContextCompat.getDrawable(context, R.drawable.playbt4));
                    holder.playbt.setText("Bet Closed");
                }
                // The listener is replaced on every bind and captures this position's model. It
                // checks getClose2() again when clicked, so pressing a "Bet Closed" button does
                // nothing.
                holder.playbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (homeResModel.getClose2().equals("false")){
                            Intent intent = new Intent(context, PlayGame2.class);
                            intent.putExtra("id", homeResModel.getId());
                            // The "opentime" extra is filled from getOpen2(), not from the
                            // getOpentime() value shown in optime.
                            intent.putExtra("opentime", homeResModel.getOpen2());
                            intent.putExtra("gtime", homeResModel.getGtime());
                            intent.putExtra("mrname", homeResModel.getMrname());
                            context.startActivity(intent);
                        }

                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        return hislist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt,resank,resank2,playbt,chartbt,optime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.mrname);
            resank = itemView.findViewById(R.id.resultankid);
            resank2 = itemView.findViewById(R.id.resultankid2);
            playbt = itemView.findViewById(R.id.playgamebt1);
            chartbt = itemView.findViewById(R.id.chartbt1);
            optime = itemView.findViewById(R.id.ltime1);

        }
    }
}
