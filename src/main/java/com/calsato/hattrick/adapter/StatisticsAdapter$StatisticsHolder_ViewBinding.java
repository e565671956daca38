/*
 * Connects the three text fields of a statistics row holder to the home, away and type views of
 * its layout, throwing at bind time if any id is missing or holds a view of another type. unbind
 * clears the holder reference before nulling the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.calsato.hattrick.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

public class StatisticsAdapter$StatisticsHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.StatisticsHolder target;

  public StatisticsAdapter$StatisticsHolder_ViewBinding(StatisticsAdapter.StatisticsHolder target,
      View source) {
    this.target = target;

    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_statistics_home, "field 'tvHome'", TextView.class);
    target.tvAway = Utils.findRequiredViewAsType(source, R.id.tv_statistics_away, "field 'tvAway'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_statistics_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsAdapter.StatisticsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvAway = null;
    target.tvType = null;
  }
}
