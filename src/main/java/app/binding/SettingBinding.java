/*
 * Holds the settings screen views as public final fields: a back button, a purchase row, four
 * option rows and two layout sections. The views are passed in by the caller, and getRoot returns
 * the ConstraintLayout root for setContentView or similar.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the settings screen (activity_setting), whose root is a ConstraintLayout;
 * SettingActivity looks the views up itself.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * The screen's root, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout btnBack;
  @NonNull
  public final RelativeLayout btnBuy;
  /**
   * A LinearLayout used as a tappable row. Any click handling is attached by whoever holds this
   * binding.
   */
  @NonNull
  public final LinearLayout btnDisclaimer;
  @NonNull
  public final LinearLayout btnFeedback;
  @NonNull
  public final LinearLayout btnPrivacy;
  @NonNull
  public final LinearLayout btnRate;
  @NonNull
  public final LinearLayout layoutDescription;
  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Only assigns the fields. There is no lookup and no runtime null check, so the caller must pass
   * the right views.
   */
  public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull RelativeLayout btnBuy, @NonNull LinearLayout btnDisclaimer,
      @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnPrivacy,
      @NonNull LinearLayout btnRate, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnDisclaimer = btnDisclaimer;
    this.btnFeedback = btnFeedback;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.layoutDescription = layoutDescription;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
