/*
 * Lists referred users, one ReferModel per row, in a RecyclerView built on refer_list_item. Each
 * row shows the user name and registration date as plain text. The list is stored by reference,
 * and its size is the item count.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.models.ReferModel;

import java.util.List;

public class ReferAdapter extends RecyclerView.Adapter<ReferAdapter.ViewHolder> {
    Context context;
    List<ReferModel> referlist;
    public ReferAdapter(Context context, List<ReferModel> referlist){
        this.context = context;
        this.referlist = referlist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.refer_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding is skipped when the list is null or empty. getItemCount calls referlist.size()
        // with no check, so the constructor must receive a non-null list.
        if (referlist!=null) {
            if (referlist.size() > 0) {
                ReferModel referModel = referlist.get(position);
                // The name and date are copied unchanged, with no formatting or fallback, so a
                // null value leaves the TextView empty.
                holder.uname.setText(referModel.getUname());
                holder.ureg.setText(referModel.getRegdate());

            }
        }

    }

    @Override
    public int getItemCount() {
        return referlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView uname,ureg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            uname = itemView.findViewById(R.id.refname1);
            ureg = itemView.findViewById(R.id.refreg1);

        }
    }
}
