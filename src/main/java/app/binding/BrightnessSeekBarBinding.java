/*
 * Holds a LinearLayout root and the BrightnessSeekBar inside it. No inflate method is defined
 * here, so a caller must build the views and pass them to the constructor, and getRoot returns the
 * stored LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.feature.camera.widget.BrightnessSeekBar;

public final class BrightnessSeekBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrightnessSeekBar brightnessSeekBar;

  public BrightnessSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessSeekBar brightnessSeekBar, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
