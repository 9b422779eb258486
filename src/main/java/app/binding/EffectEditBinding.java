package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.EffectAudioSeekbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the effect editing layout. It exposes the frames, the preview image, the audio
 * seekbar and the effect list.
 */
public final class EffectEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EffectAudioSeekbar audioSeekbar;

  @NonNull
  public final FrameLayout effectFrame;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * adsFrame is received as another binding rather than a view, and no field here keeps it.
   */
  public EffectEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
      @NonNull ImageView imageView, @NonNull EffectAudioSeekbar audioSeekbar,
      @NonNull FrameLayout effectFrame, @NonNull FrameBinding adsFrame,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.imageView = imageView;
    this.audioSeekbar = audioSeekbar;
    this.effectFrame = effectFrame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
