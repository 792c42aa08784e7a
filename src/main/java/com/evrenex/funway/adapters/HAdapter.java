/*
 * Read-only RecyclerView list of markets, showing each HomeResModel's name, animated result, and
 * open and close times. It binds the same fields as the market list with buttons but has no play
 * or chart actions, so rows do nothing when tapped.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.models.HomeResModel;

import java.util.List;

public class HAdapter extends RecyclerView.Adapter<HAdapter.ViewHolder> {

    /**
     * The caller's list is used directly, so the caller must call notify methods after changing
     * it.
     */
    List<HomeResModel> hislist;
    Context context;

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView txt,resank,optime,cltime;

        public ViewHolder(View itemView) {
            super(itemView);
            txt=itemView.findViewById(R.id.mrname);
            resank=itemView.findViewById(R.id.resultankid);
            optime=itemView.findViewById(R.id.ltime1);
            cltime=itemView.findViewById(R.id.rtime1);
        }
    }

    public  HAdapter(Context context, List<HomeResModel> list1){
        super();
        this.context=context;
        this.hislist=list1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the home row layout, which has only the four text fields found in ViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_view_home,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(hislist!=null && hislist.size()>0){
            final HomeResModel homeResModel=hislist.get(position);
            holder.txt.setText(homeResModel.getMrname());
            holder.resank.setText(homeResModel.getResultank());
            holder.optime.setText(homeResModel.getOpentime());
            holder.cltime.setText(homeResModel.getClosetime());
            // The animation is loaded and started on every bind, so a recycled row animates again
            // when it scrolls back into view.
            Animation animation= AnimationUtils.loadAnimation(context,R.anim.hart);
            holder.resank.startAnimation(animation);
        }
    }

    @Override
    public int getItemCount() {
        return hislist.size();
    }
}
