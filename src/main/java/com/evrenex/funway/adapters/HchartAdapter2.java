/*
 * Shows one market card per HomeResModel in a RecyclerView, built on list_item_view3. Each card
 * shows a market image loaded through Glide where HchartAdapter shows the market name text. The
 * caller's list is kept by reference, and ViewHolder looks up the views once per inflated card.
 * onBindViewHolder fills the views, loads the image and sets a play button that is open or closed
 * by getClose2(). Clicking an open card starts PlayGame2 with id, open2, gtime and mrname extras.
 * getItemCount calls hislist.size() directly, so the list must not be null.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrenex.funway.R;
import com.evrenex.funway.activities.PlayGame2;
import com.evrenex.funway.models.HomeResModel;

import java.util.List;

public class HchartAdapter2 extends RecyclerView.Adapter<HchartAdapter2.ViewHolder> {
    Context context;
    List<HomeResModel> hislist;
    public HchartAdapter2(Context context, List<HomeResModel> hislist){
        this.context = context;
        this.hislist = hislist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.list_item_view3, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (hislist!=null) {
            if (hislist.size() > 0) {
                final HomeResModel homeResModel = hislist.get(position);
                // resank shows getResultank2() and resank2 shows getResultank(), each inside
                // braces, so 45 is shown as {45}.
                holder.resank.setText("{"+homeResModel.getResultank2()+"}");
                holder.resank2.setText("{"+homeResModel.getResultank()+"}");
                holder.optime.setText(homeResModel.getOpentime());
                // The hart animation is loaded anew on each bind and runs on resank alone.
                Animation blink = AnimationUtils.loadAnimation(context, R.anim.hart);
                holder.resank.startAnimation(blink);
                // getImgurl() is appended to a fixed base address with no separator, so the model
                // must supply a path relative to that base. Glide loads the result into imgv,
                // replacing whatever image a recycled card held before.
                String url = "https://media.example/ion3/mrimg/"+homeResModel.getImgurl();
                Glide.with(context).load(url).into(holder.imgv);
                // Only the exact text "false" marks the market open, and getClose2() must be
                // non-null. Setting both the drawable and the label in each branch keeps recycled
                // cards from showing the previous market's state.
                if (homeResModel.getClose2().equals("false")) {
                    holder.playbt.setBackground(ContextCompat.getDrawable(context, R.drawable.play_bt3));
                    holder.playbt.setText("Play Now");
                } else {
                    holder.playbt.setBackground(ContextCompat.getDrawable(context, R.drawable.playbt4));
                    holder.playbt.setText("Bet Closed");
                }
                // Re-attached on each bind with this position's model captured. The open check is
                // repeated at click time, so a closed card's button starts nothing.
                holder.playbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (homeResModel.getClose2().equals("false")){
                            Intent intent = new Intent(context, PlayGame2.class);
                            intent.putExtra("id", homeResModel.getId());
                            // Under the key "opentime" the extra carries getOpen2(), not the
                            // getOpentime() text displayed on the card.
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
        TextView resank,resank2,playbt,chartbt,optime;
        /**
         * Filled from R.id.smrimg1; it is the only ImageView here and takes the Glide-loaded
         * market image.
         */
        ImageView imgv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgv = itemView.findViewById(R.id.smrimg1);
            resank = itemView.findViewById(R.id.resultankid);
            resank2 = itemView.findViewById(R.id.resultankid2);
            playbt = itemView.findViewById(R.id.playgamebt1);
            chartbt = itemView.findViewById(R.id.chartbt1);
            optime = itemView.findViewById(R.id.ltime1);

        }
    }
}
