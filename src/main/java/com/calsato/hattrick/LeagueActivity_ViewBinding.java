/*
 * Assigns LeagueActivity's four annotated views (toolbar, tab layout, pager, banner) from a root
 * view, the decor view unless one is given, and nulls them again in unbind. Each lookup throws if
 * the id is absent or the view has another type, so a layout mismatch surfaces during bind rather
 * than later.
 */
package com.calsato.hattrick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class LeagueActivity_ViewBinding implements Unbinder {
  private LeagueActivity target;

  @UiThread
  public LeagueActivity_ViewBinding(LeagueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueActivity_ViewBinding(LeagueActivity target, View source) {
    this.target = target;

    target.sToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'sToolbar'", Toolbar.class);
    target.sTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'sTabLayout'", SmartTabLayout.class);
    target.sViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'sViewPager'", ViewPager.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView_league, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sToolbar = null;
    target.sTabLayout = null;
    target.sViewPager = null;
    target.mAdView = null;
  }
}
