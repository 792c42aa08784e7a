/*
 * RecyclerView adapter for the market list: each row shows a HomeResModel's name, animated result,
 * and open and close times. Two string flags decide the play button: getClose2 chooses the
 * background and getProd chooses the label and target. A tap opens ChartView for results or
 * PlayGame for an open market. The chart button always opens ChartView.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.activities.ChartView;
import com.evrenex.funway.activities.PlayGame;
import com.evrenex.funway.models.HomeResModel;

import java.util.List;

public class CustomHchartAdapter extends RecyclerView.Adapter<CustomHchartAdapter.ViewHolder> {

    /**
     * The caller's list is used directly, so the caller must call notify methods after changing
     * it.
     */
    List<HomeResModel> hislist;
    Context context;

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView txt,resank,playbt,chartbt,optime,cltime;

        public ViewHolder(View itemView) {
            super(itemView);
            txt=itemView.findViewById(R.id.mrname);
            resank=itemView.findViewById(R.id.resultankid);
            playbt=itemView.findViewById(R.id.playgamebt1);
            chartbt=itemView.findViewById(R.id.chartbt1);
            optime=itemView.findViewById(R.id.ltime1);
            cltime=itemView.findViewById(R.id.rtime1);
        }
    }

    public  CustomHchartAdapter(Context context, List<HomeResModel> list1){
        super();
        this.context=context;
        this.hislist=list1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_view,viewGroup,false);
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
            // The animation is loaded and restarted on every bind, so recycled rows animate again
            // when they scroll back into view.
            Animation animation= AnimationUtils.loadAnimation(context,R.anim.hart);
            holder.resank.startAnimation(animation);

            // The comparison is on exact strings: only "false" counts as open, so values like
            // "true" or "" count as closed. Prod "no" gives "Results" in both states, so the
            // labels are Play Game (open), Bet Closed (closed), or Results.
            if(homeResModel.getClose2().equals("false")){
                holder.playbt.setBackground(ContextCompat.getDrawable(context,R.drawable.play_bt1));
                if(homeResModel.getProd().equals("no")){
                    holder.playbt.setText("Results");
                }else{
                    holder.playbt.setText("Play Game");
                }
            }else{
                holder.playbt.setBackground(ContextCompat.getDrawable(context,R.drawable.play_bt2));
                if(homeResModel.getProd().equals("no")){
                    holder.playbt.setText("Results");
                }else{
                    holder.playbt.setText("Bet Closed");
                }
            }

            // The listener is replaced on each bind and captures this row's model, so a recycled
            // holder never opens the previous item.
            holder.playbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "Results" opens the chart whether the market is open or closed.
                    if(homeResModel.getClose2().equals("false") || homeResModel.getProd().equals("no")){
                        // Prod "no" goes to the chart. Otherwise the market is open and PlayGame
                        // gets id, open2 under the key "opentime", gtime and the name. A "Bet
                        // Closed" row fails the outer test, so tapping it does nothing.
                        if(homeResModel.getProd().equals("no")){
                            Intent intent=new Intent(context, ChartView.class);
                            // The screen title is the market name with " CHART" added, e.g. "MAIN"
                            // becomes "MAIN CHART".
                            intent.putExtra("mrname",homeResModel.getMrname()+" CHART");
                            intent.putExtra("charturl",homeResModel.getCharturl());
                            context.startActivity(intent);
                        }else{
                            Intent intent=new Intent(context, PlayGame.class);
                            intent.putExtra("id",homeResModel.getId());
                            intent.putExtra("opentime",homeResModel.getOpen2());
                            intent.putExtra("gtime",homeResModel.getGtime());
                            intent.putExtra("mrname",homeResModel.getMrname());
                            context.startActivity(intent);
                        }
                    }
                }
            });

            holder.chartbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same intent as the Results path of the play button, so both buttons open the
                    // same chart.
                    Intent intent=new Intent(context, ChartView.class);
                    intent.putExtra("mrname",homeResModel.getMrname()+" CHART");
                    intent.putExtra("charturl",homeResModel.getCharturl());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return hislist.size();
    }
}
