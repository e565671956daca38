/*
 * Shows the goals of a match as a list in which home goals and away goals use different row
 * layouts. getItemViewType picks the layout from whether the home scorer id is set, and
 * onCreateViewHolder inflates the layout mapped to that type. onBindViewHolder colours the row by
 * its parity and the night mode setting, then fills in the scorer and a line with the minute and
 * the score. Both row types share one holder class, so both layouts carry the same view ids.
 */
package com.calsato.hattrick.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calsato.hattrick.R;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.model.matche.Goalscorer;

import java.util.List;

public class GoalScorerAdapter extends RecyclerView.Adapter<GoalScorerAdapter.GoalScorerHolder> {
    private Context sContext;
    private List<Goalscorer> listGoalScorer;
    private LayoutInflater inflater;
    private SaveSettings saveSettings;
    private static final String TAG = "GoalScorerAdapter";
    private static final int VIEW_GOAL_HOME = 1;
    private static final int VIEW_GOAL_AWAY = 2;
    private static final int CUSTOM_VIEW_TYPE = -1;

    /**
     * Keyed by the two view types that getItemViewType returns.
     */
    private SparseIntArray containersLayoutRes = new SparseIntArray() {{
        put(VIEW_GOAL_HOME, R.layout.layout_goal_score_home);
        put(VIEW_GOAL_AWAY, R.layout.layout_goal_score_away);
    }};

    public GoalScorerAdapter(Context sContext, List<Goalscorer> listGoalScorer) {
        this.sContext = sContext;
        this.listGoalScorer = listGoalScorer;

        this.inflater = LayoutInflater.from(sContext);
        // Supplies the night mode flag that onBindViewHolder checks for every row.
        saveSettings = new SaveSettings(sContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-empty home scorer id makes a home row; a null or empty id makes it an away row.
        if (!TextUtils.isEmpty(getItem(position).getHome_scorer_id())) {
            return VIEW_GOAL_HOME;
        }
        return VIEW_GOAL_AWAY;
    }


    /**
     * Returns null for a position at or past the end, for example position 3 in a list of three.
     */
    private Goalscorer getItem(int position) {
        if (position <= getItemCount() - 1)
            return listGoalScorer.get(position);
        return null;
    }

    @Override
    public GoalScorerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoalScorerHolder(inflater.inflate(containersLayoutRes.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(GoalScorerHolder holder, int position) {

        final Goalscorer item = getItem(position);

        Log.d(TAG, "onBindViewHolder: " + new Gson().toJson(item));

        Log.d(TAG, "onBindViewHolder: Home" + item.getHome_scorer_id() + " : " + "Away " + item.getAway_scorer_id());

        // Odd positions use colorGray1, or colorDark at night, and even positions use colorWhite,
        // or colorBlackDark2 at night, so neighbouring rows alternate.
        if (position % 2 == 1) {
            if (saveSettings.getNightModeState()) {
                holder.llGoalScorer.setBackgroundColor(sContext.getResources().getColor(R.color.colorDark));
            } else {
                holder.llGoalScorer.setBackgroundColor(sContext.getResources().getColor(R.color.colorGray1));
            }
        } else {
            if (saveSettings.getNightModeState()) {
                holder.llGoalScorer.setBackgroundColor(sContext.getResources().getColor(R.color.colorBlackDark2));
            } else {
                holder.llGoalScorer.setBackgroundColor(sContext.getResources().getColor(R.color.colorWhite));
            }


        }

        // Recomputes the type from the item so the home and away fields go to the matching bind
        // method.
        switch (getItemViewType(position)) {
            case VIEW_GOAL_HOME:
                onBindViewHomeHolder(holder, item);
                break;

            case VIEW_GOAL_AWAY:
                onBindViewAwayHolder(holder, item);
                break;

            default:
                Log.d(TAG, "onBindViewHolder: ");
        }

    }


    private void onBindViewHomeHolder(final GoalScorerHolder holder, final Goalscorer item) {
        // Sets the name only when the home scorer id is present; rows routed here by the view type
        // already have one.
        if (!TextUtils.isEmpty(item.getHome_scorer_id())) {
            holder.tvPlayerName.setText(item.getHome_scorer());
        }
        // Joins the localized minutes label, the goal time and the score; for example, time 45 and
        // score S give "<label> 45 | S".
        holder.tvGoalTime.setText(sContext.getString(R.string.minuts) + " " +
                item.getTime() + " | " + item.getScore());

        Log.d(TAG, "onBindViewHomeHolder: " + item.getHome_scorer());
    }

    private void onBindViewAwayHolder(final GoalScorerHolder holder, final Goalscorer item) {
        // Tests the away scorer name itself rather than an id, and sets empty text when that name
        // is missing.
        if (!TextUtils.isEmpty(item.getAway_scorer())) {
            holder.tvPlayerName.setText(item.getAway_scorer());
        } else {
            holder.tvPlayerName.setText("");
        }
        holder.tvGoalTime.setText(sContext.getString(R.string.minuts) + " " +
                item.getTime() + " | " + item.getScore());

        Log.d(TAG, "onBindViewAwayHolder: " + item.getAway_scorer());
    }

    @Override
    public int getItemCount() {
        return listGoalScorer.size();
    }

    static class GoalScorerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_goal_scorer)
        LinearLayout llGoalScorer;
        @BindView(R.id.tv_player_name)
        TextView tvPlayerName;
        @BindView(R.id.tv_goal_time)
        TextView tvGoalTime;

        public GoalScorerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
