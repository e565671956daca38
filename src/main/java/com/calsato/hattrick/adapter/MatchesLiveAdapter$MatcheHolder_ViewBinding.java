/*
 * Connects a MatchesLiveAdapter.MatcheHolder to the views of one inflated row. The constructor
 * looks up ten views by id under the given root and assigns them straight to the holder's fields,
 * and unbind sets those fields back to null. ButterKnife.bind(this, view) in the holder's
 * constructor reaches this class by its name, which is the holder's binary name plus _ViewBinding.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class MatchesLiveAdapter$MatcheHolder_ViewBinding implements Unbinder {
  private MatchesLiveAdapter.MatcheHolder target;

  @UiThread
  public MatchesLiveAdapter$MatcheHolder_ViewBinding(MatchesLiveAdapter.MatcheHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // field name is used only in that exception's message.
    target.llLeague = Utils.findRequiredViewAsType(source, R.id.ll_league, "field 'llLeague'", LinearLayout.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
    target.mTxtHomeTeam = Utils.findRequiredViewAsType(source, R.id.txt_home_team, "field 'mTxtHomeTeam'", TextView.class);
    target.mTxtAwayTeam = Utils.findRequiredViewAsType(source, R.id.txt_away_team, "field 'mTxtAwayTeam'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mtxtLeagueName = Utils.findRequiredViewAsType(source, R.id.txt_league_name, "field 'mtxtLeagueName'", TextView.class);
    target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'mTxtResult'", TextView.class);
    target.mImgHomeTeam = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'mImgHomeTeam'", ImageView.class);
    target.mImgAwayTeam = Utils.findRequiredViewAsType(source, R.id.img_away_team, "field 'mImgAwayTeam'", ImageView.class);
    target.mImgLeague = Utils.findRequiredViewAsType(source, R.id.img_league, "field 'mImgLeague'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesLiveAdapter.MatcheHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even while the holder object
    // is still reachable.
    target.llLeague = null;
    target.tvRound = null;
    target.mTxtHomeTeam = null;
    target.mTxtAwayTeam = null;
    target.mTxtTime = null;
    target.mtxtLeagueName = null;
    target.mTxtResult = null;
    target.mImgHomeTeam = null;
    target.mImgAwayTeam = null;
    target.mImgLeague = null;
  }
}
