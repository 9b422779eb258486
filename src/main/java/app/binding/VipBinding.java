/*
 * Groups the subscription screen's views as typed fields. The constructor stores each one as given
 * and getRoot returns rootView, so one object carries the back, tutorial, plan and restore
 * controls, the feature list and the yearly labels together.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the VIP screen (activity_vip), whose root is a LinearLayout; ActivityVip looks the
 * views up itself.
 */
public final class VipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  /**
   * Fields named btn here are of different widget types (FrameLayout, TextView, LinearLayout).
   * Only btnMonthly and btnRestore are TextViews whose text can be set directly.
   */
  @NonNull
  public final FrameLayout btnBack;
  @NonNull
  public final TextView btnMonthly;
  @NonNull
  public final TextView btnRestore;
  @NonNull
  public final FrameLayout btnTutorial;
  @NonNull
  public final LinearLayout btnYearly;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final LinearLayout layoutPurchaseSub;
  /**
   * rvVipFeature is a RecyclerView, so it shows nothing until an adapter and a layout manager are
   * set on it.
   */
  @NonNull
  public final RecyclerView rvVipFeature;
  @NonNull
  public final TextView tvYearly;
  @NonNull
  public final TextView tvYearlyFree;

  public VipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView btnMonthly, @NonNull TextView btnRestore, @NonNull FrameLayout btnTutorial,
      @NonNull LinearLayout btnYearly, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutPurchaseSub, @NonNull RecyclerView rvVipFeature,
      @NonNull TextView tvYearly, @NonNull TextView tvYearlyFree) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMonthly = btnMonthly;
    this.btnRestore = btnRestore;
    this.btnTutorial = btnTutorial;
    this.btnYearly = btnYearly;
    this.ivBack = ivBack;
    this.layoutPurchaseSub = layoutPurchaseSub;
    this.rvVipFeature = rvVipFeature;
    this.tvYearly = tvYearly;
    this.tvYearlyFree = tvYearlyFree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
