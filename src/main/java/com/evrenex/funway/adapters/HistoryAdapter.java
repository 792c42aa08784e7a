/*
 * Lists a user's past bets, one HistoryModel per row, in a RecyclerView built on
 * history_list_item. Each row shows date, market, points and slip number. It also has a "Paid"
 * label and a "Won" line, each hidden or shown depending on the model's text. Tapping the card
 * opens GameDetails and passes the same fields plus the ticket id and the raw paid text as extras.
 * The list is held by reference and read by getItemCount without a null check.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.activities.GameDetails;
import com.evrenex.funway.models.HomeResModel;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    Context context;
    /**
     * Items are the nested HomeResModel.HistoryModel type, not HomeResModel itself.
     */
    List<HomeResModel.HistoryModel> hislist;
    public HistoryAdapter(Context context, List<HomeResModel.HistoryModel> hislist){
        this.context = context;
        this.hislist = hislist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.history_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (hislist!=null) {
            if (hislist.size() > 0) {
                final HomeResModel.HistoryModel historyModel = hislist.get(position);
                holder.datetime.setText(historyModel.getDatetime());
                holder.mrname.setText(historyModel.getMarket());
                holder.points.setText(historyModel.getPoint());
                // The slip number is prefixed with "Slip No. ", so slip 42 is shown as "Slip No.
                // 42".
                holder.slip.setText("Slip No. "+historyModel.getSlip());
                // Only the lowercase string "paid" shows the label, and it is always displayed as
                // "Paid". Any other value, including "Paid", hides it. getPtxt() must not be null.
                if (historyModel.getPtxt().equals("paid")){
                    holder.ptxt.setText("Paid");
                    holder.ptxt.setVisibility(View.VISIBLE);
                }else{
                    // GONE rather than INVISIBLE, so the hidden label takes no space. Setting
                    // visibility in both branches stops a recycled row from keeping the last row's
                    // label.
                    holder.ptxt.setVisibility(View.GONE);
                }
                // An empty win text hides the line. Anything else is shown after "Won : ", so
                // "500" is shown as "Won : 500".
                if (historyModel.getWtxt().equals("")){
                    holder.wtxt.setVisibility(View.GONE);
                }else{
                    holder.wtxt.setText("Won : "+historyModel.getWtxt());
                    holder.wtxt.setVisibility(View.VISIBLE);
                }
                // The whole card is the click target, and the listener is replaced on each bind
                // with this row's model captured.
                holder.li.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GameDetails.class);
                        intent.putExtra("mrname", historyModel.getMarket());
                        intent.putExtra("datetime", historyModel.getDatetime());
                        intent.putExtra("points", historyModel.getPoint());
                        intent.putExtra("tickid", historyModel.getTickid());
                        // The unmodified getPtxt() value goes to GameDetails, so it receives
                        // "paid" in lowercase, not the "Paid" label text.
                        intent.putExtra("paid", historyModel.getPtxt());
                        context.startActivity(intent);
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
        TextView datetime,mrname,points,slip,ptxt,wtxt;
        CardView li;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            datetime = itemView.findViewById(R.id.gamedate1);
            mrname = itemView.findViewById(R.id.gamemarket1);
            points = itemView.findViewById(R.id.gamepoint1);
            slip = itemView.findViewById(R.id.slipno1);
            ptxt = itemView.findViewById(R.id.paytxt1);
            wtxt = itemView.findViewById(R.id.wontxt1);
            li = itemView.findViewById(R.id.hislistid1);

        }
    }
}
