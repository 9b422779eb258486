/*
 * Holds a ConstraintLayout root and the AdModNativeTemplate view placed inside it. This class
 * defines no inflate, so both views come from the caller through the constructor, and getRoot
 * returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.ads.native_ad.AdModNativeTemplate;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdModNativeTemplate nativeTemplate;

  public NativeAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdModNativeTemplate nativeTemplate) {
    this.rootView = rootView;
    this.nativeTemplate = nativeTemplate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
