/*
 * Binds HomeActivity's two annotated fields to views found under a root view, by default the
 * window's decor view, and clears them again in unbind. findRequiredViewAsType throws when a view
 * is missing or has the wrong type, so binding fails at once rather than leaving a null field. A
 * second unbind throws IllegalStateException because target is nulled on the first call.
 */
package com.calsato.hattrick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.sBtnNavView = Utils.findRequiredViewAsType(source, R.id.btn_navigation_view, "field 'sBtnNavView'", BottomNavigationView.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sBtnNavView = null;
    target.mAdView = null;
  }
}
