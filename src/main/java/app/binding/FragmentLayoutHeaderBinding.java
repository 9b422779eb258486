/*
 * Holds the root and eight child views of the camera top bar. They are passed in through the
 * constructor, since no inflate or bind method exists, and getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the camera screen's top bar (fragment_layout_header): back, brightness, flash,
 * resolution, settings and timer buttons; the root FrameLayout is also the layout field.
 */
public final class FragmentLayoutHeaderBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final FrameLayout btnBack;
  @NonNull public final FrameLayout btnBrightness;
  @NonNull public final FrameLayout btnFlash;
  @NonNull public final FrameLayout btnResolution;
  @NonNull public final FrameLayout btnSetting;
  @NonNull public final FrameLayout btnTimer;
  @NonNull public final FrameLayout layoutHeader;
  /**
   * ivFlash is a separate field from btnFlash, giving direct access to the flash image without a
   * lookup inside the button frame.
   */
  @NonNull public final ImageView ivFlash;

  /**
   * Seven of the eight child parameters are FrameLayouts, so argument order alone ties each field
   * to its view; the constructor checks none of them for null.
   */
  public FragmentLayoutHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout btnBrightness, @NonNull FrameLayout btnFlash, @NonNull FrameLayout btnResolution,
      @NonNull FrameLayout btnSetting, @NonNull FrameLayout btnTimer, @NonNull FrameLayout layoutHeader,
      @NonNull ImageView ivFlash) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBrightness = btnBrightness;
    this.btnFlash = btnFlash;
    this.btnResolution = btnResolution;
    this.btnSetting = btnSetting;
    this.btnTimer = btnTimer;
    this.layoutHeader = layoutHeader;
    this.ivFlash = ivFlash;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
