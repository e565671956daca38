/*
 * Connects LeaguesFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the fragment's package-visible fields, then sends clicks on the
 * try-again button to onClickLoadLeagues through a debouncing listener. unbind reverses all of it,
 * nulling every field and detaching the click listener, and may run only once per binding.
 */
package com.calsato.hattrick.ui.leagues;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class LeaguesFragment_ViewBinding implements Unbinder {
  private LeaguesFragment target;

  private View btnTryAgainView;

  public LeaguesFragment_ViewBinding(final LeaguesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type, so a layout mismatch fails at bind time instead of later.
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_leagues, "field 'sRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerLeagues = Utils.findRequiredViewAsType(source, R.id.recycler_leagues, "field 'mRecyclerLeagues'", RecyclerView.class);
    target.mRecyclerFavorite = Utils.findRequiredViewAsType(source, R.id.recycler_my_favorite, "field 'mRecyclerFavorite'", RecyclerView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_league, "field 'll_error'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'ivError'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'tvNoData'", TextView.class);
    target.tvCheckInternet = Utils.findRequiredViewAsType(source, R.id.text_check_internet, "field 'tvCheckInternet'", TextView.class);
    btnTryAgainView = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onClickLoadLeagues'");
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap triggers one delayed
    // load rather than two.
    btnTryAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickLoadLeagues();
      }
    });
  }

  @Override
  public void unbind() {
    LeaguesFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRefreshLayout = null;
    target.mRecyclerLeagues = null;
    target.mRecyclerFavorite = null;
    target.ll_error = null;
    target.ivError = null;
    target.tvNoData = null;
    target.tvCheckInternet = null;

    // Removing the listener lets the button no longer call into the fragment after unbinding.
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
  }
}
