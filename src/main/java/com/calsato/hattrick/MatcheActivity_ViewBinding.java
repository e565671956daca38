/*
 * Looks up the match screen's tab strip, pager and ad banner by id and stores them in the
 * activity's fields; unbind() nulls those fields again.
 */
package com.calsato.hattrick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class MatcheActivity_ViewBinding implements Unbinder {
  private MatcheActivity target;

  @UiThread
  public MatcheActivity_ViewBinding(MatcheActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatcheActivity_ViewBinding(MatcheActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted string only
    // names the field in that error.
    target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_match, "field 'sTabLayout'", TabLayout.class);
    target.sViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_match, "field 'sViewPager'", ViewPager.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView_matche, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatcheActivity target = this.target;
    // A second unbind() throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTabLayout = null;
    target.sViewPager = null;
    target.mAdView = null;
  }
}
