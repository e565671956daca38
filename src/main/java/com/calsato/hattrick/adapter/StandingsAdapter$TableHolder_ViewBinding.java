/*
 * Wires the view fields of a standings row holder to views found in its inflated layout, and
 * clears them again on request. The constructor looks up every id as a required view of the stated
 * type, so a layout missing any id, or holding a view of another type, fails at bind time rather
 * than later when the field is used. unbind drops the holder reference first and then nulls each
 * field, so a second call meets a null target and throws IllegalStateException.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class StandingsAdapter$TableHolder_ViewBinding implements Unbinder {
  private StandingsAdapter.TableHolder target;

  public StandingsAdapter$TableHolder_ViewBinding(StandingsAdapter.TableHolder target, View source) {
    this.target = target;

    // Each lookup's description string names the field, so a failure message points at the field
    // whose view was absent or mistyped.
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number_table, "field 'txtNumber'", TextView.class);
    target.mTxtTeamName = Utils.findRequiredViewAsType(source, R.id.txt_team_name, "field 'mTxtTeamName'", TextView.class);
    target.mTxtMatchesPlayed = Utils.findRequiredViewAsType(source, R.id.txt_matches_played, "field 'mTxtMatchesPlayed'", TextView.class);
    target.mTxtPts = Utils.findRequiredViewAsType(source, R.id.txt_pts_count, "field 'mTxtPts'", TextView.class);
    target.mTxtGa = Utils.findRequiredViewAsType(source, R.id.txt_gd, "field 'mTxtGa'", TextView.class);
    target.mTxtL = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'mTxtL'", TextView.class);
    target.mTxtD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTxtD'", TextView.class);
    target.mTxtW = Utils.findRequiredViewAsType(source, R.id.tv_w, "field 'mTxtW'", TextView.class);
    target.mImageTeam = Utils.findRequiredViewAsType(source, R.id.img_team_table, "field 'mImageTeam'", ImageView.class);
    target.mTxtRound = Utils.findRequiredViewAsType(source, R.id.txt_round, "field 'mTxtRound'", TextView.class);
  }

  @Override
  public void unbind() {
    StandingsAdapter.TableHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumber = null;
    target.mTxtTeamName = null;
    target.mTxtMatchesPlayed = null;
    target.mTxtPts = null;
    target.mTxtGa = null;
    target.mTxtL = null;
    target.mTxtD = null;
    target.mTxtW = null;
    target.mImageTeam = null;
    target.mTxtRound = null;
  }
}
