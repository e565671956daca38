/*
 * Connects the match-today fragment to its layout. Six views are looked up by id and type and
 * assigned to its fields, and the try-again button is wired to onClickLoadMatchesToday. unbind
 * clears those fields and removes the click listener, dropping the references to the fragment's
 * views, and a second call throws.
 */
package com.calsato.hattrick.ui.matchToday.today;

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

public class TodayMatcheFragment_ViewBinding implements Unbinder {
  private TodayMatcheFragment target;

  /**
   * The button is kept so that unbind can detach its click listener.
   */
  private View btnTryAgain;

  @UiThread
  public TodayMatcheFragment_ViewBinding(final TodayMatcheFragment target, View source) {
    this.target = target;

    View view;
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_matches_today, "field 'sRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerMatches = Utils.findRequiredViewAsType(source, R.id.recycler_matches, "field 'mRecyclerMatches'", RecyclerView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_match_today, "field 'll_error'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'ivError'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'tvNoData'", TextView.class);
    target.tvCheckInternet = Utils.findRequiredViewAsType(source, R.id.text_check_internet, "field 'tvCheckInternet'", TextView.class);
    // findRequiredView only checks that the id exists. If it does not, the exception names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onClickLoadMatchesToday'");
    btnTryAgain = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap calls onClickLoadMatchesToday once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadMatchesToday();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMatcheFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRefreshLayout = null;
    target.mRecyclerMatches = null;
    target.ll_error = null;
    target.ivError = null;
    target.tvNoData = null;
    target.tvCheckInternet = null;

    // Removing the listener also drops the anonymous listener's reference to the fragment.
    btnTryAgain.setOnClickListener(null);
    btnTryAgain = null;
  }
}
