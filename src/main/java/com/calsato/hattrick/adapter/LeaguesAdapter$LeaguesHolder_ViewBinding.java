/*
 * Connects a LeaguesHolder to its row layout. The constructor finds seven views inside source by
 * id, casts each to the stated type and stores it in the holder's fields. unbind nulls those same
 * fields. Utils.findRequiredViewAsType fails when an id is missing or the view has another type,
 * so the row layout must contain every id. unbind may run once per instance; a second call throws,
 * because target is cleared on the first.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaguesAdapter$LeaguesHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the views were already released.
   */
  private LeaguesAdapter.LeaguesHolder target;

  public LeaguesAdapter$LeaguesHolder_ViewBinding(LeaguesAdapter.LeaguesHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.cl_league, "field 'layout'", ConstraintLayout.class);
    target.ivCountryLogo = Utils.findRequiredViewAsType(source, R.id.iv_country_logo, "field 'ivCountryLogo'", CircleImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.ivLeagueLogo = Utils.findRequiredViewAsType(source, R.id.iv_league_logo, "field 'ivLeagueLogo'", CircleImageView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
    target.tvLeagueSesson = Utils.findRequiredViewAsType(source, R.id.tv_league_sesson, "field 'tvLeagueSesson'", TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    LeaguesAdapter.LeaguesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.ivCountryLogo = null;
    target.tvCountry = null;
    target.ivLeagueLogo = null;
    target.tvLeague = null;
    target.tvLeagueSesson = null;
    target.ivFavorite = null;
  }
}
