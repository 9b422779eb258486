/*
 * Inflates fragment_audio_fade and wraps its root with nine child views: the content area, the
 * FadeAudioSeekbar, separate fade-in and fade-out sliders, two text labels, close and check
 * buttons, and a progress bar. The constructor only stores the views. inflate finds each one by id
 * under the root and passes them straight in, in constructor order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.fade.FadeAudioSeekbar;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding of fragment_audio_fade, the fade-in/fade-out sheet of a music track.
 */
public final class FragmentAudioFadeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FadeAudioSeekbar sbFadeAudio;

  @NonNull
  public final SeekBar sbFadeIn;

  @NonNull
  public final SeekBar sbFadeOut;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvFadeInValue;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ProgressBar loading;

  public FragmentAudioFadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull FadeAudioSeekbar sbFadeAudio,
      @NonNull SeekBar sbFadeIn, @NonNull SeekBar sbFadeOut, @NonNull TextView tvTotalTime,
      @NonNull TextView tvFadeInValue,
      @NonNull ImageView btnClose, @NonNull ImageView btnCheck, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.sbFadeAudio = sbFadeAudio;
    this.sbFadeIn = sbFadeIn;
    this.sbFadeOut = sbFadeOut;
    this.tvTotalTime = tvTotalTime;
    this.tvFadeInValue = tvFadeInValue;
    this.btnClose = btnClose;
    this.btnCheck = btnCheck;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioFadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds getRoot to its container. The
    // top element must be a ConstraintLayout or the cast fails.
    View root = inflater.inflate(R.layout.fragment_audio_fade, null, false);
    // Each findChildViewById call takes its return type from the constructor parameter it fills,
    // so no casts are written. The argument order must match the constructor exactly. A view the
    // layout lacks arrives as null, since nothing here checks the results.
    return new FragmentAudioFadeBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.layoutContent),
        ViewBindings.findChildViewById(root, R.id.sbFadeAudio),
        ViewBindings.findChildViewById(root, R.id.sbFadeIn),
        ViewBindings.findChildViewById(root, R.id.sbFadeOut),
        ViewBindings.findChildViewById(root, R.id.tvTotalTime),
        ViewBindings.findChildViewById(root, R.id.tvFadeInValue),
        ViewBindings.findChildViewById(root, R.id.btnClose),
        ViewBindings.findChildViewById(root, R.id.btnCheck),
        ViewBindings.findChildViewById(root, R.id.loading));
  }
}
