/*
 * Fills RecyclerView rows from a list of Matche objects, each row showing both teams, the kick-off
 * time, the score in red, the league name and three images fetched with Picasso.
 * onCreateViewHolder inflates raw_matches, and MatcheHolder binds its views and sends root clicks
 * to onClick; onBindViewHolder fills the views and installs two handlers. A row tap stores the
 * match in Common.currentMatches. A tap on the league strip stores a newly built Leagues in
 * Common.currentLeagues. Each then starts the next activity with an Intent that carries no extras.
 */
package com.calsato.hattrick.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import com.calsato.hattrick.LeagueActivity;
import com.calsato.hattrick.MatcheActivity;
import com.calsato.hattrick.R;
import com.calsato.hattrick.callback.IRecyclerClickItemListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.Leagues;
import com.calsato.hattrick.model.matche.Matche;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchesLiveAdapter extends RecyclerView.Adapter<MatchesLiveAdapter.MatcheHolder> {
    private Context mContext;
    private List<Matche> mListMatches;
    private LayoutInflater inflater;

    public MatchesLiveAdapter(Context mContext, List<Matche> mListMatches) {
        this.mContext = mContext;
        this.mListMatches = mListMatches;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public MatcheHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raw_matches, parent, false);
        return new MatcheHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull MatcheHolder holder, int position) {
        // raw_matches holds both a league strip and a round label; this list always shows the
        // league and hides the round.
        holder.llLeague.setVisibility(View.VISIBLE);
        holder.tvRound.setVisibility(View.GONE);

        // Context.getColor(int) exists from API 23, hence the check and the NewApi suppression; on
        // older devices the score keeps the layout's color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            holder.mTxtResult.setTextColor(mContext.getColor(R.color.colorRed));

        holder.mTxtHomeTeam.setText(mListMatches.get(position).getMatch_hometeam_name());
        holder.mTxtAwayTeam.setText(mListMatches.get(position).getMatch_awayteam_name());
        // The suffix is fixed, so a match_time of "10:00" shows "10:00 PM".
        holder.mTxtTime.setText(mListMatches.get(position).getMatch_time() + " PM");
        holder.mTxtResult.setText(mListMatches.get(position).getMatch_hometeam_score() + " : " + mListMatches.get(position).getMatch_awayteam_score());
        holder.mtxtLeagueName.setText(mListMatches.get(position).getLeague_name());
        // Picasso loads asynchronously; a new into() on the same ImageView cancels the request a
        // recycled holder still had pending for it.
        Picasso.get().load(mListMatches.get(position).getTeam_home_badge()).into(holder.mImgHomeTeam);
        Picasso.get().load(mListMatches.get(position).getTeam_away_badge()).into(holder.mImgAwayTeam);
        Picasso.get().load(mListMatches.get(position).getLeague_logo()).into(holder.mImgLeague);

        // The listener ignores the bound position and reads the item at pos, which is the holder's
        // position at click time.
        holder.setiRecyclerClickItemListener(new IRecyclerClickItemListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                if (pos == RecyclerView.NO_POSITION) return;
                Intent intent = new Intent(mContext, MatcheActivity.class);
                Common.currentMatches = mListMatches.get(pos);
                mContext.startActivity(intent);
            }
        });

        // Unlike the row click, this handler reads the position captured when the row was bound.
        // The season is always the fixed string "2020/2021".
        holder.llLeague.setOnClickListener(v -> {
            Leagues leagues = new Leagues();
            leagues.setCountry_id(mListMatches.get(position).getCountry_id());
            leagues.setCountry_name(mListMatches.get(position).getCountry_name());
            leagues.setCountry_logo(mListMatches.get(position).getCountry_logo());
            leagues.setLeague_id(mListMatches.get(position).getLeague_id());
            leagues.setLeague_name(mListMatches.get(position).getLeague_name());
            leagues.setLeague_logo(mListMatches.get(position).getLeague_logo());
            leagues.setLeague_season("2020/2021");

            Intent intent = new Intent(mContext, LeagueActivity.class);
            Common.currentLeagues = leagues;
            mContext.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return mListMatches.size();
    }


    /**
     * Fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    class MatcheHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_league)
        LinearLayout llLeague;
        @BindView(R.id.tv_round)
        TextView tvRound;
        @BindView(R.id.txt_home_team)
        TextView mTxtHomeTeam;
        @BindView(R.id.txt_away_team)
        TextView mTxtAwayTeam;
        @BindView(R.id.txt_time)
        TextView mTxtTime;
        @BindView(R.id.txt_league_name)
        TextView mtxtLeagueName;
        @BindView(R.id.txt_score)
        TextView mTxtResult;
        @BindView(R.id.img_home_team)
        ImageView mImgHomeTeam;
        @BindView(R.id.img_away_team)
        ImageView mImgAwayTeam;
        @BindView(R.id.img_league)
        ImageView mImgLeague;

        /**
         * Null until onBindViewHolder sets it; onClick dereferences it, so a click must follow a
         * bind.
         */
        private IRecyclerClickItemListener iRecyclerClickItemListener;

        public void setiRecyclerClickItemListener(IRecyclerClickItemListener iRecyclerClickItemListener) {
            this.iRecyclerClickItemListener = iRecyclerClickItemListener;
        }

        public MatcheHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder itself receives every tap on the row's root view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            iRecyclerClickItemListener.onItemClickListener(v, getAdapterPosition());

        }
    }
}
