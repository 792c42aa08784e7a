/*
 * Read-only RecyclerView list of GameModel bets, showing type, digit, points and winning amount
 * for each. Rows are bound straight from the list, with no click handling and no changes to the
 * data.
 */
package com.evrenex.funway.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.models.GameModel;

import java.util.List;

public class GameDetAdapter extends RecyclerView.Adapter<GameDetAdapter.ViewHolder> {

    /**
     * The caller's list is used directly, so the caller must call notify methods after changing
     * it.
     */
    List<GameModel> gamelist;
    Context context;

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView gametype,gamedigit,gamepoint,gamewon;


        public ViewHolder(View itemView) {
            super(itemView);
            gametype=itemView.findViewById(R.id.gametype1);
            gamedigit=itemView.findViewById(R.id.gamedigit1);
            gamepoint=itemView.findViewById(R.id.gamepoint1);
            gamewon=itemView.findViewById(R.id.gamewon1);
        }
    }

    public GameDetAdapter(Context context, List<GameModel> list1){
        super();
        this.context=context;
        this.gamelist=list1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses its own row layout, which has the gamewon1 field that the bet-entry layout lacks.
        View view = LayoutInflater.from(context).inflate(R.layout.gamedet_list_item,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(gamelist!=null && gamelist.size()>0){
            final GameModel gamemodel=gamelist.get(position);
            // Shows getGametype2, where the bet-entry adapters show getGametype.
            holder.gametype.setText(gamemodel.getGametype2());
            holder.gamedigit.setText(gamemodel.getDigit());
            holder.gamepoint.setText(gamemodel.getPoint());
            // The winning amount is shown as stored in the model, with no formatting or
            // calculation here.
            holder.gamewon.setText(gamemodel.getWinamt());
        }
    }

    @Override
    public int getItemCount() {
        return gamelist.size();
    }
}
