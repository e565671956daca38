/*
 * Binds MainActivity's RotateLoading field to the progress_loading view under a root, the decor
 * view by default, failing immediately if that view is absent or has another type. unbind nulls
 * the field and the target, and a second call throws IllegalStateException.
 */
package com.calsato.hattrick;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syd.oden.circleprogressdialog.view.RotateLoading;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rotateLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'rotateLoading'", RotateLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateLoading = null;
  }
}
