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

/**
 * Daily summary rows with date, total games, total wins and amount, using profit_list_item.
 */
public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ViewHolder> {
    Context context;
    List<ProfitModel> poilist;
    public ProfitAdapter(Context context, List<ProfitModel> poilist){
        this.context = context;
        this.poilist = poilist;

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
        // Binding runs only for a non-empty list. getItemCount calls poilist.size(), so the list
        // must not be null.
        if (poilist!=null) {
            if (poilist.size() > 0) {
                ProfitModel poiModel = poilist.get(position);
                holder.pdate.setText(poiModel.getPdate());
                holder.totgame.setText(poiModel.getTotgame());
                holder.totwin.setText(poiModel.getTotwin());
                holder.pamt.setText(poiModel.getPamt());
                // Only the exact value "profit" colours the amount green (#4CAF50); anything else
                // colours it red (#FF0000). Both branches set a colour, so a recycled row never
                // keeps the previous one.
                if (poiModel.getPtxt().equals("profit")){
                    holder.pamt.setTextColor(Color.parseColor("#4CAF50"));
                }else{
                    holder.pamt.setTextColor(Color.parseColor("#FF0000"));
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return poilist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView pdate,totgame,totwin,pamt;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // R.id.gamedate1 is resolved inside profit_list_item, even though the same id name
            // appears in the history row.
            pdate = itemView.findViewById(R.id.gamedate1);
            totgame = itemView.findViewById(R.id.totgame1);
            totwin = itemView.findViewById(R.id.totwin1);
            pamt = itemView.findViewById(R.id.proftxt1);

        }
    }
}
