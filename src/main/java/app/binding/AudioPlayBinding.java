/*
 * Binds the audio playback layout and exposes its seek bar, toggle and use buttons, thumbnail,
 * play icon, progress bar, wave placeholder image and three text views as final fields. inflate
 * builds the tree with no parent, then checks eleven children one at a time in a fixed order. The
 * first absent child stops the sequence and raises a NullPointerException naming its ID. When all
 * are found, the root is cast to LinearLayout and handed with the children to the constructor,
 * after which getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.customview.audio_preview.AudioPreviewSeekBar;

import androidx.viewbinding.ViewBindings;

public final class AudioPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AudioPreviewSeekBar audioPreviewSeekBar;

  @NonNull
  public final FrameLayout btnToggle;

  @NonNull
  public final FrameLayout btnUse;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ImageView ivTogglePlay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as an ImageView, matching the cast in inflate, so the layout must declare an image view
   * at this ID and only image methods apply.
   */
  @NonNull
  public final ImageView tvCannotLoadWave;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  public AudioPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPreviewSeekBar audioPreviewSeekBar, @NonNull FrameLayout btnToggle,
      @NonNull FrameLayout btnUse, @NonNull CardView cvSeekBar, @NonNull RoundedImageView ivThumb,
      @NonNull ImageView ivTogglePlay, @NonNull ProgressBar progressBar,
      @NonNull ImageView tvCannotLoadWave, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioPreviewSeekBar = audioPreviewSeekBar;
    this.btnToggle = btnToggle;
    this.btnUse = btnUse;
    this.ivThumb = ivThumb;
    this.ivTogglePlay = ivTogglePlay;
    this.progressBar = progressBar;
    this.tvCannotLoadWave = tvCannotLoadWave;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // nothing is attached; the caller must place getRoot into its own hierarchy.
    View root = inflater.inflate(R.layout.fragment_audio_play, null, false);
    // viewId always holds the ID of the lookup in progress, which is what the error path reports
    // after a break.
    int viewId;
    missingId: {
    viewId = R.id.audio_preview_seekbar;
    // Each lookup casts its result, so a view that exists under this ID but has a different class
    // throws ClassCastException rather than the missing-view exception.
    AudioPreviewSeekBar audioPreviewSeekbar = (AudioPreviewSeekBar) ViewBindings.findChildViewById(root, viewId);
    if (audioPreviewSeekbar == null) {
      break missingId;
    }

    viewId = R.id.btn_toggle;
    FrameLayout btnToggle = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
    if (btnToggle == null) {
      break missingId;
    }

    viewId = R.id.btn_use;
    FrameLayout btnUse = (FrameLayout) ViewBindings.findChildViewById(root, viewId);
    if (btnUse == null) {
      break missingId;
    }

    // The card view must be present for inflate to succeed, exactly like the other children, and
    // it is passed to the constructor.
    viewId = R.id.cv_seek_bar;
    CardView cvSeekBar = (CardView) ViewBindings.findChildViewById(root, viewId);
    if (cvSeekBar == null) {
      break missingId;
    }

    viewId = R.id.iv_thumb;
    RoundedImageView ivThumb = (RoundedImageView) ViewBindings.findChildViewById(root, viewId);
    if (ivThumb == null) {
      break missingId;
    }

    viewId = R.id.iv_toggle_play;
    ImageView ivTogglePlay = (ImageView) ViewBindings.findChildViewById(root, viewId);
    if (ivTogglePlay == null) {
      break missingId;
    }

    viewId = R.id.progress_bar;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, viewId);
    if (progressBar == null) {
      break missingId;
    }

    viewId = R.id.tv_cannot_load_wave;
    ImageView tvCannotLoadWave = (ImageView) ViewBindings.findChildViewById(root, viewId);
    if (tvCannotLoadWave == null) {
      break missingId;
    }

    viewId = R.id.tv_duration;
    TextView tvDuration = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (tvDuration == null) {
      break missingId;
    }

    viewId = R.id.tv_name;
    TextView tvName = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (tvName == null) {
      break missingId;
    }

    viewId = R.id.tv_time;
    TextView tvTime = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (tvTime == null) {
      break missingId;
    }

    // All eleven lookups succeeded; the root must be a LinearLayout for this cast to hold.
    return new AudioPlayBinding((LinearLayout) root, audioPreviewSeekbar, btnToggle, btnUse,
        cvSeekBar, ivThumb, ivTogglePlay, progressBar, tvCannotLoadWave, tvDuration, tvName,
        tvTime);
    }
    // Only the break path reaches here; the readable resource name of the failed ID goes into the
    // exception text.
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
