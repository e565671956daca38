/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up three required views
 * and assigns them to the fragment's fields. It then attaches a debouncing click listener to each
 * of eight views, and each listener forwards to the matching annotated handler. Each clicked view
 * is kept in a field so unbind can detach its listener. unbind clears the fragment's fields and
 * this object's references, and it may be called only once.
 */
package com.calsato.hattrick.ui.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.hattrick.R;

/**
 * Implements Unbinder, the object ButterKnife.bind returns. The target field doubles as the flag
 * showing whether the bindings are still live.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null.
   */
  private SettingsFragment target;

  /**
   * This and the following view fields are kept only so unbind can remove their listeners.
   */
  private View cardLanguage;

  private View cardRateApp;

  private View cardMoreApp;

  private View cardShareApp;

  private View constraintAbout;

  private View constraintInstagram;

  private View constraintFacebook;

  private View constraintFavorite;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
   * missing from source, using the given description to name the field or method. The typed
   * variant also fails when the view has the wrong class. A layout that drops one of these ids
   * therefore fails at bind time.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mSwitchDarkMode = Utils.findRequiredViewAsType(source, R.id.switch_dark_mode, "field 'mSwitchDarkMode'", Switch.class);
    target.mTxtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'mTxtLanguage'", TextView.class);
    target.mTxtAppVersion = Utils.findRequiredViewAsType(source, R.id.txt_app_version, "field 'mTxtAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_language, "method 'cahngeLanguage'");
    cardLanguage = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cahngeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_rate_app, "method 'onRateAppClick'");
    cardRateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_more_app, "method 'onMoreAppClick'");
    cardMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_share_app, "method 'onShareAppClick'");
    cardShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_about, "method 'onAboutAppClick'");
    constraintAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_instagram, "method 'onInstagramClick'");
    constraintInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_facebook, "method 'onFacebookClick'");
    constraintFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_favorite, "method 'onFavoriteClick'");
    constraintFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchDarkMode = null;
    target.mTxtLanguage = null;
    target.mTxtAppVersion = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep a
    // reference to the fragment.
    cardLanguage.setOnClickListener(null);
    cardLanguage = null;
    cardRateApp.setOnClickListener(null);
    cardRateApp = null;
    cardMoreApp.setOnClickListener(null);
    cardMoreApp = null;
    cardShareApp.setOnClickListener(null);
    cardShareApp = null;
    constraintAbout.setOnClickListener(null);
    constraintAbout = null;
    constraintInstagram.setOnClickListener(null);
    constraintInstagram = null;
    constraintFacebook.setOnClickListener(null);
    constraintFacebook = null;
    constraintFavorite.setOnClickListener(null);
    constraintFavorite = null;
  }
}
