/*
 * Feeds a RecyclerView with one card per WinningModel entry, showing its date and time, market,
 * points and slip number. onCreateViewHolder inflates the winning_list_item layout, and the
 * ViewHolder looks up its text views once. onBindViewHolder then fills those views from the entry
 * at the given position. The adapter holds the caller's list itself rather than a copy, so
 * getItemCount and binding always read that list's current contents. The points text turns green
 * for a "WON" part and red for anything else.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.models.WinningModel;

import java.util.List;

public class WinningAdapter extends
        RecyclerView.Adapter<WinningAdapter.ViewHolder> {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Context context;
    List<WinningModel> hislist;

    public WinningAdapter(Context context, List<WinningModel> hislist) {
        this.context = context;
        this.hislist = hislist;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.winning_list_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding when the list is null or empty.
        if (hislist != null && hislist.size() > 0) {


            final WinningModel model = hislist.get(position);
            holder.datetime.setText(model.getDatetime());
            holder.mrname.setText(model.getMarket());
            holder.points.setText(model.getPoint());
            // A tick id of 1024 is shown as "Slip No. 1024".
            holder.slipno.setText("Slip No. " + model.getTickid());
            // Winning entries are shown in green, all others in red
            if (model.getPart().equals("WON")){
                holder.points.setTextColor(Color.parseColor("#4CAF50"));
            } else {
                holder.points.setTextColor(Color.parseColor("#ED2819"));
            }
        }
    }


    @Override
    public int getItemCount() {
        return hislist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView datetime, mrname, points, slipno;
        CardView li;

        public ViewHolder(View view) {
            super(view);

            // Lookups run once per holder, so onBindViewHolder only sets text.
            datetime = view.findViewById(R.id.gamedate1);
            mrname = view.findViewById(R.id.gamemarket1);
            points = view.findViewById(R.id.gamepoint1);
            slipno = view.findViewById(R.id.slipn3);
            li = view.findViewById(R.id.hislistid1);

        }
    }


}
