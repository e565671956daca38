/*
 * Connects a GoalScorerHolder to its row views by finding the row container, the player name and
 * the goal time text by id. The home and away layouts must both have all three ids, or the lookup
 * fails. unbind clears the holder's fields and the target.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class GoalScorerAdapter$GoalScorerHolder_ViewBinding implements Unbinder {
  private GoalScorerAdapter.GoalScorerHolder target;

  public GoalScorerAdapter$GoalScorerHolder_ViewBinding(GoalScorerAdapter.GoalScorerHolder target, View source) {
    this.target = target;

    target.llGoalScorer = Utils.findRequiredViewAsType(source, R.id.ll_goal_scorer, "field 'llGoalScorer'", LinearLayout.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvGoalTime = Utils.findRequiredViewAsType(source, R.id.tv_goal_time, "field 'tvGoalTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GoalScorerAdapter.GoalScorerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.llGoalScorer = null;
    target.tvPlayerName = null;
    target.tvGoalTime = null;
  }
}
