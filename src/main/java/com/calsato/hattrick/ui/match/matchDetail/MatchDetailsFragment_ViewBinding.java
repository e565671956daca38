/*
 * Connects MatchDetailsFragment's @BindView fields to the views inside a root view and wires its
 * two @OnClick methods, then undoes all of it in unbind. The constructor looks up each id with
 * Utils.findRequiredView or findRequiredViewAsType, which throw if a view is missing or has the
 * wrong type, so a layout change that drops or retypes one of these ids fails as soon as the
 * fragment binds. The two clickable buttons are kept in fields so unbind can detach their
 * listeners. An instance can be unbound only once.
 */
package com.calsato.hattrick.ui.match.matchDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.calsato.hattrick.R;

public class MatchDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null and so marks the bindings as
   * cleared.
   */
  private MatchDetailsFragment target;

  /**
   * The open-quality button, kept so unbind can remove its click listener.
   */
  private View view7f08006a;

  /**
   * The watch-now button, kept so unbind can remove its click listener.
   */
  private View view7f08006c;

  /**
   * Must run on the UI thread. It assigns every annotated field of target from source, in the
   * order the ids are listed.
   */
  @UiThread
  public MatchDetailsFragment_ViewBinding(final MatchDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mImageHometeam = Utils.findRequiredViewAsType(source, R.id.img_home_team_matche, "field 'mImageHometeam'", ImageView.class);
    target.mImageAwayteam = Utils.findRequiredViewAsType(source, R.id.img_away_team_matche, "field 'mImageAwayteam'", ImageView.class);
    target.mTxtHomeTeam = Utils.findRequiredViewAsType(source, R.id.txt_home_team_matche, "field 'mTxtHomeTeam'", TextView.class);
    target.mTxtAwayTeam = Utils.findRequiredViewAsType(source, R.id.txt_away_team_matche, "field 'mTxtAwayTeam'", TextView.class);
    target.mTxtResultMatche = Utils.findRequiredViewAsType(source, R.id.txt_score_matche, "field 'mTxtResultMatche'", TextView.class);
    target.mTxtLiveMatche = Utils.findRequiredViewAsType(source, R.id.txt_live_matche, "field 'mTxtLiveMatche'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_show_time, "field 'mTxtTime'", TextView.class);
    target.mTxtStadium = Utils.findRequiredViewAsType(source, R.id.txt_stadium, "field 'mTxtStadium'", TextView.class);
    target.sRecyclerHighlight = Utils.findRequiredViewAsType(source, R.id.rv_highlight, "field 'sRecyclerHighlight'", RecyclerView.class);
    target.viewStart = Utils.findRequiredView(source, R.id.view_start0, "field 'viewStart'");
    target.viewEnd = Utils.findRequiredView(source, R.id.view_end0, "field 'viewEnd'");
    target.textHighlight = Utils.findRequiredViewAsType(source, R.id.txt_highlight, "field 'textHighlight'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadio512K = Utils.findRequiredViewAsType(source, R.id.radio_512k, "field 'mRadio512K'", RadioButton.class);
    target.mRadio1M = Utils.findRequiredViewAsType(source, R.id.radio_1m, "field 'mRadio1M'", RadioButton.class);
    target.mRadio2M = Utils.findRequiredViewAsType(source, R.id.radio_2m, "field 'mRadio2M'", RadioButton.class);
    target.textMatcheQly = Utils.findRequiredViewAsType(source, R.id.txt_matche_qulity, "field 'textMatcheQly'", TextView.class);
    target.viewStart1 = Utils.findRequiredView(source, R.id.view_start1, "field 'viewStart1'");
    target.viewEnd1 = Utils.findRequiredView(source, R.id.view_end1, "field 'viewEnd1'");
    target.cardMatchQly = Utils.findRequiredViewAsType(source, R.id.card_matche_qulity, "field 'cardMatchQly'", CardView.class);
    // The button is fetched once as a plain View to carry both the field and the click handler,
    // and then cast to Button for openQly.
    view = Utils.findRequiredView(source, R.id.btn_open_quality, "field 'openQly' and method 'onOpenQulity'");
    target.openQly = Utils.castView(view, R.id.btn_open_quality, "field 'openQly'", Button.class);
    view7f08006a = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onOpenQulity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenQulity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch_now, "field 'mBtnWatchNow' and method 'watchNow'");
    target.mBtnWatchNow = Utils.castView(view, R.id.btn_watch_now, "field 'mBtnWatchNow'", Button.class);
    view7f08006c = view;
    // The same debouncing keeps a double tap from calling watchNow, and so starting
    // PlayerActivity, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchNow();
      }
    });
    target.recyclerChannels = Utils.findRequiredViewAsType(source, R.id.rv_match_channel, "field 'recyclerChannels'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_load_channels, "field 'progressBar'", ProgressBar.class);
    target.spinnerQulity = Utils.findRequiredViewAsType(source, R.id.spinner_quality, "field 'spinnerQulity'", MaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailsFragment target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field back to null, so any fragment code that touches a view after unbind
    // gets a NullPointerException.
    target.mScrollView = null;
    target.mImageHometeam = null;
    target.mImageAwayteam = null;
    target.mTxtHomeTeam = null;
    target.mTxtAwayTeam = null;
    target.mTxtResultMatche = null;
    target.mTxtLiveMatche = null;
    target.mTxtTime = null;
    target.mTxtStadium = null;
    target.sRecyclerHighlight = null;
    target.viewStart = null;
    target.viewEnd = null;
    target.textHighlight = null;
    target.mRadioGroup = null;
    target.mRadio512K = null;
    target.mRadio1M = null;
    target.mRadio2M = null;
    target.textMatcheQly = null;
    target.viewStart1 = null;
    target.viewEnd1 = null;
    target.cardMatchQly = null;
    target.openQly = null;
    target.mBtnWatchNow = null;
    target.recyclerChannels = null;
    target.progressBar = null;
    target.spinnerQulity = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbind.
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
  }
}
