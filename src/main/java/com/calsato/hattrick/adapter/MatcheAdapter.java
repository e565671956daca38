/*
 * Shows a list of matches as RecyclerView rows. onCreateViewHolder inflates a match row, and the
 * holder binds its views and remembers the score's default text colours. onBindViewHolder fills
 * the round, team names, time, score, league name and three images from the list entry. A row tap
 * passes the holder's current adapter position to a listener set at bind time; the listener puts
 * that match in the static Common.currentMatches and opens MatcheActivity.
 */
package com.calsato.hattrick.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.MatcheActivity;
import com.calsato.hattrick.R;
import com.calsato.hattrick.callback.IRecyclerClickItemListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.matche.Matche;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatcheAdapter extends RecyclerView.Adapter<MatcheAdapter.MatcheHolder> {

    //inialiaz DATA&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    private Context mContext;
    /**
     * Kept by reference, not copied; getItemCount and every bind read it directly.
     */
    private List<Matche> mListMatches;
    private LayoutInflater inflater;

    //constructor&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    public MatcheAdapter(Context mContext, List<Matche> mListMatches) {
        this.mContext = mContext;
        this.mListMatches = mListMatches;
        inflater = LayoutInflater.from(mContext);
    }


    //Methodes&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    @NonNull
    @Override
    public MatcheHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raw_matches,parent,false);
        return new MatcheHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatcheHolder holder, int position) {
   //Saveing Current&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
        //Match in Common
        holder.setiRecyclerClickItemListener((view, position1) -> {
            if (position1 == RecyclerView.NO_POSITION) return;
            Intent i = new Intent(mContext, MatcheActivity.class);
            Common.currentMatches = mListMatches.get(position1);
            mContext.startActivity(i);
        });
        // In this list the league strip is always hidden and the round shown instead; setting both
        // on each bind keeps recycled rows consistent.
        holder.llLeague.setVisibility(View.GONE);
        holder.tvRound.setVisibility(View.VISIBLE);
        holder.tvRound.setText(mListMatches.get(position).getMatch_round());

        holder.mTxtHomeTeam.setText(mListMatches.get(position).getMatch_hometeam_name());
        holder.mTxtAwayTeam.setText(mListMatches.get(position).getMatch_awayteam_name());

        // A match dated today shows only its time; any other match shows the date, a comma, then
        // the time, so a time of 20:00 on another day ends in '20:00 PM'. The short form needs
        // Common.getCurrentDate() to use exactly the match_date format.
        if(Common.getCurrentDate().equals(mListMatches.get(position).getMatch_date()))
            holder.mTxtTime.setText(mListMatches.get(position).getMatch_time()+" PM");
        else
            holder.mTxtTime.setText(mListMatches.get(position).getMatch_date()+", "+mListMatches.get(position).getMatch_time()+" PM");

        // "Finished" takes precedence over the live flag. A live flag of "1" shows the current
        // score in red. Anything else shows "- : -". A recycled row first gets its default colour
        // back.
        holder.mTxtResult.setTextColor(holder.scoreColors);
        if(mListMatches.get(position).getMatch_status().equals(Common.KEY_FINISHED))
            holder.mTxtResult.setText(mListMatches.get(position).getMatch_hometeam_score() + " : " + mListMatches.get(position).getMatch_awayteam_score());
        else if (mListMatches.get(position).getMatch_live().equals("1")){
            holder.mTxtResult.setTextColor(mContext.getColor(R.color.colorRed));
            holder.mTxtResult.setText(mListMatches.get(position).getMatch_hometeam_score() + " : " + mListMatches.get(position).getMatch_awayteam_score());
        }
        else
            holder.mTxtResult.setText("-" + " : " + "-");

        holder.mtxtLeagueName.setText(mListMatches.get(position).getLeague_name());

        // The three images load asynchronously through Picasso, and a new load into the same
        // ImageView replaces the earlier request for it.
        Picasso.get().load(mListMatches.get(position).getTeam_home_badge()).into(holder.mImgHomeTeam);
        Picasso.get().load(mListMatches.get(position).getTeam_away_badge()).into(holder.mImgAwayTeam);
        Picasso.get().load(mListMatches.get(position).getLeague_logo()).into(holder.mImgLeague);
    }

    @Override
    public int getItemCount() {
        return mListMatches.size();
    }

    //inttiation butterknife&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    class MatcheHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_home_team)
        ImageView mImgHomeTeam;
        @BindView(R.id.txt_home_team)
        TextView mTxtHomeTeam;
        @BindView(R.id.img_away_team)
        ImageView mImgAwayTeam;
        @BindView(R.id.txt_away_team)
        TextView mTxtAwayTeam;
        @BindView(R.id.txt_score)
        TextView mTxtResult;
        @BindView(R.id.ll_league)
        LinearLayout llLeague;
        @BindView(R.id.img_league)
        ImageView mImgLeague;
        @BindView(R.id.txt_league_name)
        TextView mtxtLeagueName;
        @BindView(R.id.txt_time)
        TextView mTxtTime;
        @BindView(R.id.tv_round)
        TextView tvRound;

        private IRecyclerClickItemListener iRecyclerClickItemListener;
        /**
         * Default score colours captured once from the layout; each bind restores them before a
         * live match can switch the score to red.
         */
        private ColorStateList scoreColors;

        public MatcheHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row is the click target; onClick forwards to the listener set in
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);itemView.setOnClickListener(this);
            // Read after ButterKnife.bind, because mTxtResult is null until the binding has run.
            scoreColors = mTxtResult.getTextColors();

        }

        public void setiRecyclerClickItemListener(IRecyclerClickItemListener iRecyclerClickItemListener) {
            this.iRecyclerClickItemListener = iRecyclerClickItemListener;
        }

        //Overridde onClick method&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
        @Override
        public void onClick(View v) {
            // The listener must be set before a click, because it is called without a null check.
            // The position is taken at click time and can be NO_POSITION (-1), which the listener
            // ignores.
            iRecyclerClickItemListener.onItemClickListener(v, getAdapterPosition());
        }
    }
}
