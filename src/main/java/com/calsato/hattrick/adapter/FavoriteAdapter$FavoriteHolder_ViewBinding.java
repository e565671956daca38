/*
 * Connects a FavoriteHolder to its row views: the constructor looks up the player image, the round
 * league logo and the league name by id and assigns them to the holder, and unbind drops them so
 * the holder no longer refers to the row.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.FavoriteHolder target;

  public FavoriteAdapter$FavoriteHolder_ViewBinding(FavoriteAdapter.FavoriteHolder target, View source) {
    this.target = target;

    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'ivPlayer'", ImageView.class);
    target.ivLeageLogo = Utils.findRequiredViewAsType(source, R.id.img_league_logo, "field 'ivLeageLogo'", CircleImageView.class);
    target.tvLeageName = Utils.findRequiredViewAsType(source, R.id.txt_league_name, "field 'tvLeageName'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteAdapter.FavoriteHolder target = this.target;
    // Calling unbind a second time throws rather than succeeding quietly, because the first call
    // nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayer = null;
    target.ivLeageLogo = null;
    target.tvLeageName = null;
  }
}
