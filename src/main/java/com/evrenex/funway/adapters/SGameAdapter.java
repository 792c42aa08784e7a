/*
 * Shows the bets entered so far on the PlayStar screen, one GameModel per row with type, digit and
 * points. Each row lets the user delete the bet or edit its points in a dialog that enforces the
 * model's minimum bid. Both actions change the caller's own list or model objects in place. Both
 * also call back into the hosting PlayStar activity through countTxt(), so the Context passed in
 * must be that activity. getItemCount reads gamelist.size() unchecked, so the list must not be
 * null.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenex.funway.R;
import com.evrenex.funway.activities.PlayStar;
import com.evrenex.funway.models.GameModel;

import java.util.List;

public class SGameAdapter extends RecyclerView.Adapter<SGameAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list, not a copy; deleting a row removes the GameModel from this same list, so
     * PlayStar sees the change.
     */
    List<GameModel> gamelist;
    public SGameAdapter(Context context, List<GameModel> gamelist){
        this.context = context;
        this.gamelist = gamelist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.list_item_rec, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (gamelist!=null) {
            if (gamelist.size() > 0) {
                final GameModel gameModel = gamelist.get(position);
                holder.gametype.setText(gameModel.getGametype());
                holder.gamedigit.setText(gameModel.getDigit());
                holder.gamepoint.setText(gameModel.getPoint());
                // Delete removes the entry at the holder's current adapter position, not the
                // position captured at bind time, so earlier removals don't shift which item is
                // deleted.
                holder.gamedel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Any exception thrown in this block is caught and ignored, including
                            // a ClassCastException from the PlayStar cast and an index error from
                            // remove.
                            gamelist.remove(holder.getAbsoluteAdapterPosition());
                            ((PlayStar)context).countTxt();
                            notifyItemRemoved(holder.getAbsoluteAdapterPosition());


                        }catch (Exception e){
                        }
                    }
                });
                // Tapping the points opens an edit dialog. It is built fresh on each tap, and its
                // listeners capture this holder and model.
                holder.gamepoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Not cancelable, so a back press or outside tap does not dismiss it. Only
                        // the close button or a valid send ends the dialog.
                        builder.setCancelable(false);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with a null root, since the AlertDialog supplies the parent
                        // when setView attaches it.
                        View view1 = inflater.inflate(R.layout.gamedit, null);
                        builder.setView(view1);
                        final EditText point = view1.findViewById(R.id.point1);
                        // Pre-filled from the row's displayed text, not from the model, so the two
                        // must be kept in step.
                        point.setText(holder.gamepoint.getText().toString());
                        final Button sendbt = view1.findViewById(R.id.sendbt1);
                        final ImageButton closebt = view1.findViewById(R.id.closebt1);
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        sendbt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Empty input is refused first. Otherwise the text is parsed as an
                                // int and must be at least getMinbid(). With a minimum of 10, "5"
                                // is refused and "10" accepted; text that is no int (too long, or
                                // with a decimal point) counts as below the minimum.
                                int pts;
                                try {
                                    pts = Integer.parseInt(point.getText().toString());
                                } catch (NumberFormatException e) {
                                    pts = -1;
                                }
                                if (point.getText().toString().equals("")) {
                                    point.setError("Please Enter Points");
                                } else if (pts<gameModel.getMinbid()) {
                                    point.setError("Minimum Bid is "+gameModel.getMinbid());
                                }else{
                                    // On a valid entry the same text is written to the row view
                                    // and to the model, then the dialog closes and PlayStar's
                                    // countTxt() runs on the updated model.
                                    holder.gamepoint.setText(point.getText().toString());
                                    gameModel.setPoint(point.getText().toString());
                                    dialog.cancel();
                                    ((PlayStar)context).countTxt();

                                }


                            }
                        });

                        // Closes without writing anything back, so the row and the model keep
                        // their old points.
                        closebt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        return gamelist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView gametype,gamedigit,gamepoint;
        ImageView gamedel;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gametype = itemView.findViewById(R.id.gametype1);
            gamedigit = itemView.findViewById(R.id.gamedigit1);
            gamepoint = itemView.findViewById(R.id.gamepoint1);
            gamedel = itemView.findViewById(R.id.gamedel1);

        }
    }
}
