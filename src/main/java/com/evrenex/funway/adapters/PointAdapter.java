/*
 * Lists point transactions, one PointModel per row, in a RecyclerView built on
 * pointtable_list_item. The list passed to the constructor is kept by reference, and getItemCount
 * reads its size without a null check. Each bind writes type, method, status, request date and
 * points as text, then picks one of two wallet icons from the type.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.models.PointModel;

import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {
    Context context;
    List<PointModel> poilist;
    public PointAdapter(Context context, List<PointModel> poilist){
        this.context = context;
        this.poilist = poilist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.pointtable_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (poilist!=null) {
            if (poilist.size() > 0) {
                PointModel poiModel = poilist.get(position);
                holder.deptype.setText(poiModel.getType());
                holder.pmethod.setText(poiModel.getPmethod());
                holder.depstatus.setText(poiModel.getStatus());
                holder.depdate.setText(poiModel.getReqdate());
                holder.deppoint.setText(poiModel.getPoint());
                // Only the exact type "Withdrawal" selects the first wallet icon. Every other
                // type, any other spelling or case included, gets the _2 icon, and getType() must
                // not be null.
                if (poiModel.getType().equals("Withdrawal")){
                    // The image is set in both branches, so a recycled row always swaps to the
                    // icon for its new type.
                    holder.imgpoint.setImageDrawable(context.getResources().getDrawable(R.drawable.ui_essential_app_wallet_pay_icon));
                }else{
                    holder.imgpoint.setImageDrawable(context.getResources().getDrawable(R.drawable.ui_essential_app_wallet_pay_icon_2));
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return poilist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView deptype,pmethod,depstatus,depdate,deppoint;
        ImageView imgpoint;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            deptype = itemView.findViewById(R.id.deptype1);
            pmethod = itemView.findViewById(R.id.pmethod2);
            depstatus = itemView.findViewById(R.id.depstatus1);
            depdate = itemView.findViewById(R.id.depdate1);
            deppoint = itemView.findViewById(R.id.deppoint1);
            imgpoint = itemView.findViewById(R.id.imgpoint);

        }
    }
}
