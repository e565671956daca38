/*
 * Fills RecyclerView rows from a list of Matche objects, choosing for each row how to show time
 * and score from the match's date, status and live flag. Each holder records the score view's
 * original text colors when it is created. Every bind first restores those colors, so the red used
 * for a live match never carries over to a recycled row. A row tap stores the match in
 * Common.currentMatches, and a tap on the league strip stores a newly built Leagues in
 * Common.currentLeagues. Each is set just before the next activity starts with an Intent that
 * carries no extras.
 */
package com.calsato.hattrick.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

public class MatchesTodayAdapter extends RecyclerView.Adapter<MatchesTodayAdapter.MatcheHolder> {
    private Context mContext;
    private List<Matche> mListMatches;
    private LayoutInflater inflater;

    public MatchesTodayAdapter(Context mContext, List<Matche> mListMatches) {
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
    public void onBindViewHolder(@NonNull MatcheHolder holder, final int position) {
        // This list always shows the league strip of raw_matches and hides its round label.
        holder.llLeague.setVisibility(View.VISIBLE);
        holder.tvRound.setVisibility(View.GONE);

        holder.mTxtHomeTeam.setText(mListMatches.get(position).getMatch_hometeam_name());
        holder.mTxtAwayTeam.setText(mListMatches.get(position).getMatch_awayteam_name());
        // Common.getCurrentDate() must return text in the same format as match_date for equals to
        // match. A match today shows only the time, e.g. "10:00 PM", and a match on any other day
        // shows the date, a comma and the time.
        if (Common.getCurrentDate().equals(mListMatches.get(position).getMatch_date()))
            holder.mTxtTime.setText(mListMatches.get(position).getMatch_time() + " PM");
        else
            holder.mTxtTime.setText(mListMatches.get(position).getMatch_date() + ", " + mListMatches.get(position).getMatch_time() + " PM");

        // Finished is tested before live, so a finished match shows its score in the default
        // color, which a recycled row first gets back. match_status and match_live must be
        // non-null, because equals is called on them.
        holder.mTxtResult.setTextColor(holder.scoreColors);
        if (mListMatches.get(position).getMatch_status().equals(Common.KEY_FINISHED))
            holder.mTxtResult.setText(mListMatches.get(position).getMatch_hometeam_score() + " : " + mListMatches.get(position).getMatch_awayteam_score());
        else if (mListMatches.get(position).getMatch_live().equals("1")) {
            // Context.getColor(int) exists from API 23; older devices keep the colors restored
            // above, so live scores there look like finished ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                holder.mTxtResult.setTextColor(mContext.getColor(R.color.colorRed));
            holder.mTxtResult.setText(mListMatches.get(position).getMatch_hometeam_score() + " : " + mListMatches.get(position).getMatch_awayteam_score());
        } else {
            // Neither finished nor live: no score is shown, only "- : -".
            holder.mTxtResult.setText("-" + " : " + "-");
        }


        holder.mtxtLeagueName.setText(mListMatches.get(position).getLeague_name());
        // Each into() call on an ImageView cancels any earlier Picasso request still pending for
        // that view, so a recycled row's old images do not land late.
        Picasso.get().load(mListMatches.get(position).getTeam_home_badge()).into(holder.mImgHomeTeam);
        Picasso.get().load(mListMatches.get(position).getTeam_away_badge()).into(holder.mImgAwayTeam);
        Picasso.get().load(mListMatches.get(position).getLeague_logo()).into(holder.mImgLeague);

        // pos is the holder's position at click time, so this reads the item currently at that
        // row.
        holder.setiRecyclerClickItemListener((view, pos) -> {
            if (pos == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(mContext, MatcheActivity.class);
            Common.currentMatches = mListMatches.get(pos);
            mContext.startActivity(intent);
        });

        // This handler uses the position captured at bind time and always sets the season to the
        // fixed string "2020/2021".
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


    class MatcheHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_league)
        LinearLayout llLeague;
        @BindView(R.id.tv_round)
        TextView tvRound;
        @BindView(R.id.img_league)
        ImageView mImgLeague;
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

        /**
         * Null until the first bind; onClick calls it without a check.
         */
        private IRecyclerClickItemListener iRecyclerClickItemListener;
        /**
         * Text colors of the score view as inflated, kept so each bind can undo a live row's red.
         */
        private ColorStateList scoreColors;

        public void setiRecyclerClickItemListener(IRecyclerClickItemListener iRecyclerClickItemListener) {
            this.iRecyclerClickItemListener = iRecyclerClickItemListener;
        }

        public MatcheHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // Must come after ButterKnife.bind, which is what fills mTxtResult.
            scoreColors = mTxtResult.getTextColors();
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the row was removed or
            // data changed before layout ran; the listener then does nothing.
            iRecyclerClickItemListener.onItemClickListener(v, getAdapterPosition());

        }
    }
}
