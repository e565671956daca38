/*
 * Binds the four views of one raw_scorer row to a ScorerAdapter.ScorerHolder: place, player name,
 * goal count and team image. unbind sets each back to null and throws if called a second time.
 * ButterKnife.bind in the holder reaches this class by name.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class ScorerAdapter$ScorerHolder_ViewBinding implements Unbinder {
  private ScorerAdapter.ScorerHolder target;

  @UiThread
  public ScorerAdapter$ScorerHolder_ViewBinding(ScorerAdapter.ScorerHolder target, View source) {
    this.target = target;

    // Any id absent from source, or bound to a view of another class, makes the lookup throw; the
    // quoted field name is used only in that message.
    target.mTxtNumberScore = Utils.findRequiredViewAsType(source, R.id.txt_number_scorer, "field 'mTxtNumberScore'", TextView.class);
    target.mTxtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'mTxtPlayerName'", TextView.class);
    target.mTxtScoreCount = Utils.findRequiredViewAsType(source, R.id.txt_score_count, "field 'mTxtScoreCount'", TextView.class);
    target.mImgTeam = Utils.findRequiredViewAsType(source, R.id.img_team_score, "field 'mImgTeam'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScorerAdapter.ScorerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtNumberScore = null;
    target.mTxtPlayerName = null;
    target.mTxtScoreCount = null;
    target.mImgTeam = null;
  }
}
