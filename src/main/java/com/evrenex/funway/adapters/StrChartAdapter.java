/*
 * Builds the rows of a ListView of star-line markets, one StrResModel per row, using the older
 * ArrayAdapter view-holder pattern. A new row view is inflated only when no recycled one is
 * offered. Its child views are looked up once and kept in a ViewHolder stored as the view's tag,
 * so reused rows skip findViewById. Each getView fills name and result, then sets status text,
 * colour, remaining time and play button from getClose2(). A tap on an open market starts PlayStar
 * with that market's details.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrenex.funway.R;
import com.evrenex.funway.activities.PlayStar;
import com.evrenex.funway.models.StrResModel;

import java.util.ArrayList;

public class StrChartAdapter extends ArrayAdapter<StrResModel> {

    /**
     * The same ArrayList given to the ArrayAdapter super constructor. getView reads items through
     * getItem, not through this field.
     */
    private ArrayList<StrResModel> dataSet;
    Context mContext;

    /**
     * Holds one row's child views. It is attached as the row's tag, so a recycled row can reach
     * them without looking them up again.
     */
    private static class ViewHolder {
        ImageView playbt;
        CountDownTimer timerCount;
        TextView txt, resank, txt1, rtxt;
    }

    public StrChartAdapter(ArrayList<StrResModel> data, Context context) {
        super(context, R.layout.list_strline, data);
        this.dataSet = data;
        this.mContext = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StrChartAdapter.ViewHolder viewHolder;
        final View result;
        // Fetched before the null check because both the new-row path and the reused-row path bind
        // the same model.
        final StrResModel strResModel = getItem(position);
        // A null convertView means no recycled row is available. The layout is inflated and looked
        // up once, then tagged so later calls can reuse it.
        if (convertView == null) {
            viewHolder = new StrChartAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.list_strline, parent, false);
            viewHolder.txt =  convertView.findViewById(R.id.slinetime1);
            viewHolder.txt1 =  convertView.findViewById(R.id.slinetxt1);
            viewHolder.resank =  convertView.findViewById(R.id.slineres1);
            viewHolder.playbt =  convertView.findViewById(R.id.playstrlinebt1);
            viewHolder.rtxt =  convertView.findViewById(R.id.slineremaintxt1);
            result = convertView;
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder in the tag. Every field below is
            // overwritten, so no old market's values remain.
            viewHolder = (StrChartAdapter.ViewHolder) convertView.getTag();
            result = convertView;
        }
        viewHolder.txt.setText(strResModel.getMrname());
        viewHolder.resank.setText(strResModel.getResultank());

        // Only the exact text "false" marks a market as running, with a green label and its
        // remaining time. Any other value shows "CLOSED" in red. getClose2() must not be null.
        if (strResModel.getClose2().equals("false")) {
            viewHolder.playbt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_play_icon1));
            viewHolder.txt1.setText("RUNNING");
            viewHolder.txt1.setTextColor(Color.parseColor("#4CAF50"));
            viewHolder.rtxt.setText(strResModel.getRtime());
        } else {
            viewHolder.playbt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_play_icon2));
            viewHolder.txt1.setText("CLOSED");
            viewHolder.txt1.setTextColor(Color.parseColor("#F44336"));
            // A closed market shows a fixed zero remaining time instead of getRtime().
            viewHolder.rtxt.setText("00:00:00");
        }
        // A recycled row keeps its old listener, so a new one is set on every call with this
        // position's model captured. The open check is repeated at tap time.
        viewHolder.playbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (strResModel.getClose2().equals("false")) {
                    Intent intent = new Intent(mContext, PlayStar.class);
                    intent.putExtra("gtime", strResModel.getGtime());
                    intent.putExtra("mrname", strResModel.getMrname());
                    // The "mname" extra comes from getMnam() and "mid" from getId(). Both are
                    // separate from "mrname", which carries the displayed getMrname().
                    intent.putExtra("mname", strResModel.getMnam());
                    intent.putExtra("mid", strResModel.getId());
                    mContext.startActivity(intent);
                }

            }
        });


        return result;
    }
}
