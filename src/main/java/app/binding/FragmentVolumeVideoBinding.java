/*
 * Groups the views of the video volume sheet into public final fields: buttons, a speaker icon, a
 * content container, a volume slider, two labels and a VideoTrimmer. This class does no lookup of
 * its own. Whoever builds it must find each view and pass it to the constructor, and getRoot then
 * returns the ConstraintLayout passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.framework.VideoTrimmer;

/**
 * Binding of fragment_volume_video, the video volume sheet (VideoVolumeDialog builds it).
 */
public final class FragmentVolumeVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * A second ConstraintLayout, separate from rootView. getRoot returns rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVolumeValue;

  @NonNull
  public final VideoTrimmer videoTrimmer;

  public FragmentVolumeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnCheck,
      @NonNull FrameLayout btnClose, @NonNull FrameLayout btnReset, @NonNull ImageView ivSpeaker,
      @NonNull ConstraintLayout layoutContent, @NonNull SeekBar sbVolume,
      @NonNull TextView tvTotalTime, @NonNull TextView tvVolumeValue,
      @NonNull VideoTrimmer videoTrimmer) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.ivSpeaker = ivSpeaker;
    this.layoutContent = layoutContent;
    this.sbVolume = sbVolume;
    this.tvTotalTime = tvTotalTime;
    this.tvVolumeValue = tvVolumeValue;
    this.videoTrimmer = videoTrimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
