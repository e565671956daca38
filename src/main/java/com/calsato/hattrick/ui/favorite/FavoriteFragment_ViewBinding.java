/*
 * Binds the favourites list into FavoriteFragment's sRecyclerFav from the given root view, and
 * unbind() clears it.
 */
package com.calsato.hattrick.ui.favorite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  /**
   * Only a constructor that takes a root exists here, so the caller passes the fragment's inflated
   * view.
   */
  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.sRecyclerFav = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'sRecyclerFav'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // A second unbind() throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRecyclerFav = null;
  }
}
