/*
 * Connects a ChannelsHolder to the views in its row: the constructor looks up the channel name
 * text and the check icon by id and stores them in the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class ChannelsAdapter$ChannelsHolder_ViewBinding implements Unbinder {
  private ChannelsAdapter.ChannelsHolder target;

  public ChannelsAdapter$ChannelsHolder_ViewBinding(ChannelsAdapter.ChannelsHolder target, View source) {
    this.target = target;

    target.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelsAdapter.ChannelsHolder target = this.target;
    // Once target has been cleared, a second unbind call throws here instead of touching a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelName = null;
    target.check = null;
  }
}
