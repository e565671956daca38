/*
 * Binds the fragment's annotated view fields to views in the inflated layout and wires the retry
 * button to onClickLoadStandings. The constructor looks up each id in the given root view and
 * casts it to the field's type. unbind reverses this by nulling every field and detaching the
 * click listener, and it can succeed only once per binding.
 */
package com.calsato.hattrick.ui.standings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class StandingsFragment_ViewBinding implements Unbinder {
  private StandingsFragment target;

  private View btnTryView;

  public StandingsFragment_ViewBinding(final StandingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and names the quoted field in the message.
    target.sRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_standings, "field 'sRefreshLayout'", SwipeRefreshLayout.class);
    target.sRecyclerStandings = Utils.findRequiredViewAsType(source, R.id.recycler_table, "field 'sRecyclerStandings'", RecyclerView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_standings, "field 'll_error'", LinearLayout.class);
    View view;
    // The retry button is looked up once and kept in btnTryView so unbind can remove its listener.
    // It is then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btnTry' and method 'onClickLoadStandings'");
    target.btnTry = Utils.castView(view, R.id.btn_try_again, "field 'btnTry'", Button.class);
    btnTryView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoadStandings();
      }
    });
    target.ivError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'ivError'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'tvNoData'", TextView.class);
    target.tvCheckInternet = Utils.findRequiredViewAsType(source, R.id.text_check_internet, "field 'tvCheckInternet'", TextView.class);
    target.llMatchWDL = Utils.findRequiredViewAsType(source, R.id.ll_w_d_l, "field 'llMatchWDL'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.cl_pts, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StandingsFragment target = this.target;
    // A second unbind fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sRefreshLayout = null;
    target.sRecyclerStandings = null;
    target.ll_error = null;
    target.btnTry = null;
    target.ivError = null;
    target.tvNoData = null;
    target.tvCheckInternet = null;
    target.llMatchWDL = null;
    target.layout = null;

    // Detaching the listener drops the reference to the fragment that the anonymous listener holds
    // through its captured target.
    btnTryView.setOnClickListener(null);
    btnTryView = null;
  }
}
