/*
 * Assigns the name and URL text views of one item_playlist row to a PlaylistAdapter.ItemHolder,
 * and unbind nulls both fields again. ButterKnife.bind reaches this class by name, and a missing
 * or mistyped view makes the lookup throw.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class PlaylistAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PlaylistAdapter.ItemHolder target;

  @UiThread
  public PlaylistAdapter$ItemHolder_ViewBinding(PlaylistAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtUrl = Utils.findRequiredViewAsType(source, R.id.txt_url, "field 'mTxtUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistAdapter.ItemHolder target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtUrl = null;
  }
}
