/*
 * Connects a MatcheHolder to its match row layout. The constructor finds ten views in source by
 * id, casts each to its declared class and stores it in the holder's fields. A missing or mistyped
 * id makes the lookup fail, so the layout must hold all ten. unbind nulls the same fields and may
 * run only once per instance: it clears target before resetting them and throws when target is
 * already null.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class MatcheAdapter$MatcheHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private MatcheAdapter.MatcheHolder target;

  public MatcheAdapter$MatcheHolder_ViewBinding(MatcheAdapter.MatcheHolder target, View source) {
    this.target = target;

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
  public void unbind() {
    // Copies target to a local before clearing the field, so the views can still be released after
    // this.target becomes null.
    MatcheAdapter.MatcheHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
