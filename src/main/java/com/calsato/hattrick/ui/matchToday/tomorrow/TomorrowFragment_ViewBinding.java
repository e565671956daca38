/*
 * Connects TomorrowFragment to its inflated view. The constructor looks up each bound view by id
 * in source and stores it on the fragment, then hooks the try-again button to onClickLoadTomorrow.
 * unbind reverses this by clearing the fields and the click listener, and it may run only once per
 * binding.
 */
package com.calsato.hattrick.ui.matchToday.tomorrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class TomorrowFragment_ViewBinding implements Unbinder {
  private TomorrowFragment target;

  /**
   * Kept so unbind can remove the button's click listener.
   */
  private View view7f08006b;

  @UiThread
  public TomorrowFragment_ViewBinding(final TomorrowFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_matches_yesterday, "field 'sRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerMatches = Utils.findRequiredViewAsType(source, R.id.recycler_matches_yesterday, "field 'mRecyclerMatches'", RecyclerView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_match_yesterday, "field 'll_error'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'ivError'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'tvNoData'", TextView.class);
    target.tvCheckInternet = Utils.findRequiredViewAsType(source, R.id.text_check_internet, "field 'tvCheckInternet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onClickLoadTomorrow'");
    view7f08006b = view;
    // DebouncingOnClickListener drops repeat clicks that come before its posted reset runs, so a
    // fast double tap starts a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLoadTomorrow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TomorrowFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be garbage-collected while the
    // fragment object lives on.
    target.sRefreshLayout = null;
    target.mRecyclerMatches = null;
    target.ll_error = null;
    target.ivError = null;
    target.tvNoData = null;
    target.tvCheckInternet = null;

    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
  }
}
