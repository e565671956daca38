/*
 * Shows a ranked scorer list from Scorers objects, at most twenty rows, each with the player's
 * place, name and goal count. The team image is not loaded here. Every bind hands the team key and
 * the row's ImageView to the LoadTeamlogoListener passed in by the caller, which decides how to
 * fill it.
 */
package com.calsato.hattrick.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.R;
import com.calsato.hattrick.callback.LoadTeamlogoListener;
import com.calsato.hattrick.model.Scorers;

import java.util.List;

public class ScorerAdapter extends RecyclerView.Adapter<ScorerAdapter.ScorerHolder> {

    private static final String TAG = "ScorerAdapter";
    private Context mContext;
    private List<Scorers> mListScorers;
    private LayoutInflater inflater;
    /**
     * Required: onBindViewHolder calls it without a null check.
     */
    private LoadTeamlogoListener teamlogoListener;

    public ScorerAdapter(Context mContext, List<Scorers> mListScorers, LoadTeamlogoListener teamlogoListener) {
        this.mContext = mContext;
        this.mListScorers = mListScorers;
        this.teamlogoListener = teamlogoListener;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ScorerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raw_scorer,parent,false);
        return new ScorerHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ScorerHolder holder, final int position) {
        holder.mTxtNumberScore.setText(mListScorers.get(position).getPlayer_place());
        holder.mTxtPlayerName.setText(mListScorers.get(position).getPlayer_name());
        // String.valueOf turns the goal count into text, e.g. 7 becomes "7"; an int handed to
        // setText directly would be taken as a string resource id.
        holder.mTxtScoreCount.setText(String.valueOf(mListScorers.get(position).getGoals()));
        // Runs on every bind, recycled holders included, so the view may show the previous row's
        // logo until the listener replaces it.
        teamlogoListener.onloadTeamLogo(mListScorers.get(position).getTeam_key(), holder.mImgTeam);
    }


    @Override
    public int getItemCount() {
        // Shows at most the top 20 scorers
        return mListScorers == null ? 0 : Math.min(20, mListScorers.size());
    }

    /**
     * No click handling; the holder only carries the bound views.
     */
    class ScorerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_number_scorer)
        TextView mTxtNumberScore;
        @BindView(R.id.txt_player_name)
        TextView mTxtPlayerName;
        @BindView(R.id.txt_score_count)
        TextView mTxtScoreCount;
        @BindView(R.id.img_team_score)
        ImageView mImgTeam;

        public ScorerHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
