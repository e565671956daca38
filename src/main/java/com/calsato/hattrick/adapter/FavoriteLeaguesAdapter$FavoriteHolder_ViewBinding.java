/*
 * Connects a FavoriteLeaguesAdapter.FavoriteHolder to its row views, looking up the round league
 * logo, the league name text and the remove icon by id in the constructor; unbind sets those three
 * fields back to null and releases the holder.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteLeaguesAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  private FavoriteLeaguesAdapter.FavoriteHolder target;

  public FavoriteLeaguesAdapter$FavoriteHolder_ViewBinding(FavoriteLeaguesAdapter.FavoriteHolder target, View source) {
    this.target = target;

    target.ivLeageLogo = Utils.findRequiredViewAsType(source, R.id.iv_league_logo, "field 'ivLeageLogo'", CircleImageView.class);
    target.tvLeageName = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeageName'", TextView.class);
    target.ivRemoveFavorite = Utils.findRequiredViewAsType(source, R.id.iv_remove_favorite, "field 'ivRemoveFavorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteLeaguesAdapter.FavoriteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind finds it null at the check above
    // and throws.
    this.target = null;

    target.ivLeageLogo = null;
    target.tvLeageName = null;
    target.ivRemoveFavorite = null;
  }
}
