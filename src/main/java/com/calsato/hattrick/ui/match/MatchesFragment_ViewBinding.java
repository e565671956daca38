/*
 * Attaches a MatchesFragment to its inflated layout. The constructor finds each required view by
 * id, casts it to the field type and stores it in the fragment, then routes retry-button clicks to
 * onClickLoadMatches. unbind clears those fields and the click listener, and throws if called a
 * second time.
 */
package com.calsato.hattrick.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class MatchesFragment_ViewBinding implements Unbinder {
  private MatchesFragment target;

  private View btnTryAgainView;

  @UiThread
  public MatchesFragment_ViewBinding(final MatchesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, naming the quoted field in the message.
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_matches, "field 'sRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerMatche = Utils.findRequiredViewAsType(source, R.id.recycler_league_matches, "field 'mRecyclerMatche'", RecyclerView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'll_error'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'ivError'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'tvNoData'", TextView.class);
    target.tvCheckInternet = Utils.findRequiredViewAsType(source, R.id.text_check_internet, "field 'tvCheckInternet'", TextView.class);
    // The button is found only to attach the click handler, since the fragment keeps no field for
    // it; btnTryAgainView holds it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onClickLoadMatches'");
    btnTryAgainView = view;
    // DebouncingOnClickListener ignores repeat clicks delivered before the main thread runs again,
    // so fast taps don't each schedule a delayed load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadMatches();
      }
    });
  }

  @Override
  public void unbind() {
    MatchesFragment target = this.target;
    // The first unbind sets target to null, so any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRefreshLayout = null;
    target.mRecyclerMatche = null;
    target.ll_error = null;
    target.ivError = null;
    target.tvNoData = null;
    target.tvCheckInternet = null;

    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
  }
}
