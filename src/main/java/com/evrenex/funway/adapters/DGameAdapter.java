/*
 * Editable RecyclerView list of GameModel bets hosted by PlayGame2, showing each bet's type, digit
 * and points. The delete icon removes an entry from the shared list, and tapping the points opens
 * a dialog that replaces them after a minimum-bid check. After either change the adapter calls
 * PlayGame2.countTxt so the host can recount from the same list. The context must therefore be a
 * PlayGame2 activity.
 */
package com.evrenex.funway.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.activities.PlayGame2;
import com.evrenex.funway.models.GameModel;

import java.util.List;

public class DGameAdapter extends RecyclerView.Adapter<DGameAdapter.ViewHolder> {

    /**
     * Shared with the host activity by reference; removals and point edits here change the host's
     * data directly.
     */
    List<GameModel> gamelist;
    Context context;

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView gametype,gamedigit,gamepoint;
        ImageView gamedel;

        public ViewHolder(View itemView) {
            super(itemView);
            gametype=itemView.findViewById(R.id.gametype1);
            gamedigit=itemView.findViewById(R.id.gamedigit1);
            gamepoint=itemView.findViewById(R.id.gamepoint1);
            gamedel=itemView.findViewById(R.id.gamedel1);
        }
    }

    /**
     * The click handlers cast context to PlayGame2, so it must be that activity and not some other
     * Context.
     */
    public  DGameAdapter(Context context, List<GameModel> list1){
        super();
        this.context=context;
        this.gamelist=list1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_rec,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(gamelist!=null && gamelist.size()>0){
            final GameModel gameModel=gamelist.get(position);
            holder.gametype.setText(gameModel.getGametype());
            holder.gamedigit.setText(gameModel.getDigit());
            holder.gamepoint.setText(gameModel.getPoint());

            holder.gamedel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current adapter position is used instead of the bound position, which
                    // goes stale after earlier rows are removed: with rows A, B, C, deleting A
                    // moves C from 2 to 1.
                    if(gamelist.size()>0){
                        // A tap on a row already being removed gives NO_POSITION (-1), remove
                        // throws, and the empty catch ignores it.
                        try {
                            gamelist.remove(holder.getAbsoluteAdapterPosition());
                            ((PlayGame2)context).countTxt();
                            // The position is read again before notifying; RecyclerView does not
                            // know of the removal yet, so it still returns the index just removed.
                            notifyItemRemoved(holder.getAbsoluteAdapterPosition());
                        }catch (Exception e){

                        }
                    }
                }
            });

            holder.gamepoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    // Not cancelable, so the dialog closes only through a valid send or the close
                    // button.
                    builder.setCancelable(false);
                    LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null root because the dialog hosts the view.
                    View view1=inflater.inflate(R.layout.gamedit,null);
                    builder.setView(view1);
                    EditText point=view1.findViewById(R.id.point1);
                    // Prefilled from the row's current text, so an untouched send re-checks the
                    // existing value.
                    point.setText(holder.gamepoint.getText().toString());
                    Button resetbt=view1.findViewById(R.id.sendbt1);
                    ImageButton closebt=view1.findViewById(R.id.closebt1);
                    AlertDialog alertDialog=builder.create();
                    alertDialog.show();

                    resetbt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Text that is no int (too long, or with a decimal point) counts as below the minimum.
                            int pts;
                            try{
                                pts=Integer.parseInt(point.getText().toString());
                            }catch (NumberFormatException e){
                                pts=-1;
                            }
                            // The empty check comes first because "" also fails to parse and
                            // becomes -1; reversing the order would show the minimum-bid message
                            // instead. With minbid 10: "" shows "Please Enter Points", "5" shows
                            // "Minimum Bid is 10", and "10" is accepted.
                            if(point.getText().toString().equals("")){
                                point.setError("Please Enter Points");
                            }else if(pts<gameModel.getMinbid()){
                                point.setError("Minimum Bid is "+gameModel.getMinbid());
                            }else{
                                // Both the row text and the model are updated, so the new value
                                // survives a rebind and is seen by countTxt.
                                holder.gamepoint.setText(point.getText().toString());
                                gameModel.setPoint(point.getText().toString());
                                alertDialog.cancel();
                                ((PlayGame2)context).countTxt();
                            }
                        }
                    });

                    closebt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closing discards the typed value; the row and model keep their old
                            // points.
                            alertDialog.cancel();
                        }
                    });
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return gamelist.size();
    }
}
