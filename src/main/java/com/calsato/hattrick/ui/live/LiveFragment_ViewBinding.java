/*
 * Connects a LiveFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type, stores it in the fragment, and wires the retry button to
 * onClickLoadMatchesLive. unbind reverses this by nulling the fragment's view fields and detaching
 * the click listener; it may succeed only once per binding.
 */
package com.calsato.hattrick.ui.live;

import android.view.View;
import android.widget.Button;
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

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View btnTryAgainView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view has another type, and the
    // quoted field name appears in the message.
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_matches_live, "field 'sRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerMatches = Utils.findRequiredViewAsType(source, R.id.recycler_match_live, "field 'mRecyclerMatches'", RecyclerView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_match_live, "field 'll_error'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'ivError'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'tvNoData'", TextView.class);
    target.tvCheckInternet = Utils.findRequiredViewAsType(source, R.id.text_check_internet, "field 'tvCheckInternet'", TextView.class);
    // The retry button is both a field and a click target, so it is found once here and then cast
    // separately for btnTry.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btnTry' and method 'onClickLoadMatchesLive'");
    target.btnTry = Utils.castView(view, R.id.btn_try_again, "field 'btnTry'", Button.class);
    btnTryAgainView = view;
    // DebouncingOnClickListener ignores repeat clicks delivered before the main thread runs again,
    // so rapid taps don't each schedule a delayed load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadMatchesLive();
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // The first unbind sets target to null, so any later call fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRefreshLayout = null;
    target.mRecyclerMatches = null;
    target.ll_error = null;
    target.ivError = null;
    target.tvNoData = null;
    target.tvCheckInternet = null;
    target.btnTry = null;

    // The listener is removed so the button no longer calls into the fragment after unbinding.
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
  }
}
