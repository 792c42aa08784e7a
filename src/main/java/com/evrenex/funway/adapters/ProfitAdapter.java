/*
 * Lists profit summaries, one ProfitModel per row, in a RecyclerView built on profit_list_item.
 * Each row shows the date, total games, total wins and amount as text. The amount is coloured
 * green or red from the model's ptxt value. The list is held by reference, so the caller's later
 * changes reach the adapter.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.models.ProfitModel;

import java.util.List;

public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ViewHolder> {
    Context context;
    List<ProfitModel> profitlist;
    public ProfitAdapter(Context context, List<ProfitModel> profitlist){
        this.context = context;
        this.profitlist = profitlist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.profit_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding runs only for a non-empty list. getItemCount calls profitlist.size(), so the list
        // must not be null.
        if (profitlist!=null) {
            if (profitlist.size() > 0) {
                ProfitModel profitModel = profitlist.get(position);
                holder.pdate.setText(profitModel.getPdate());
                holder.totgame.setText(profitModel.getTotgame());
                holder.totwin.setText(profitModel.getTotwin());
                holder.pamt.setText(profitModel.getPamt());
                // Only the exact lowercase "profit" gives the green "#4CAF50". Any other value,
                // such as "loss" or "Profit", falls to red. getPtxt() must not be null.
                if (profitModel.getPtxt().equals("profit")){
                    holder.pamt.setTextColor(Color.parseColor("#4CAF50"));
                }else{
                    // The colour is set in both branches, because a recycled TextView would
                    // otherwise keep the previous row's colour.
                    holder.pamt.setTextColor(Color.parseColor("#FF0000"));
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return profitlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row. pdate reuses the id gamedate1, also used in
         * history_list_item.
         */
        TextView pdate,totgame,totwin,pamt;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pdate = itemView.findViewById(R.id.gamedate1);
            totgame = itemView.findViewById(R.id.totgame1);
            totwin = itemView.findViewById(R.id.totwin1);
            pamt = itemView.findViewById(R.id.proftxt1);

        }
    }
}
