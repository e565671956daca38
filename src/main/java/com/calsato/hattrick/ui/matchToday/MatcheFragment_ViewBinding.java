/*
 * Assigns the fragment's tab layout and view pager from the inflated view and sets both to null on
 * unbind. Each lookup throws if its id is missing or the view has another type, so a change to the
 * layout shows up when binding rather than as a null field later.
 */
package com.calsato.hattrick.ui.matchToday;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calsato.hattrick.R;

public class MatcheFragment_ViewBinding implements Unbinder {
  private MatcheFragment target;

  @UiThread
  public MatcheFragment_ViewBinding(MatcheFragment target, View source) {
    this.target = target;

    target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'sTabLayout'", TabLayout.class);
    target.sViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'sViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatcheFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTabLayout = null;
    target.sViewPager = null;
  }
}
