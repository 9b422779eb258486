/*
 * Holds the views of the audio volume sheet as public final fields, so callers reach them without
 * repeated id lookups. inflate builds the layout, optionally attaches it to a parent, then finds
 * each child by id and passes the results to the constructor. getRoot returns the ConstraintLayout
 * root for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.volume.VolumeAudioSeekbar;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding of fragment_volume_audio_edit, the volume sheet of a music track.
 */
public final class FragmentVolumeAudioEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A VolumeAudioSeekbar, which is a separate view from the plain SeekBar in sbVolume.
   */
  @NonNull
  public final VolumeAudioSeekbar sbAudio;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView tvVolumeValue;

  public FragmentVolumeAudioEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull VolumeAudioSeekbar sbAudio, @NonNull SeekBar sbVolume, @NonNull ImageView btnCheck,
      @NonNull ImageView btnClose, @NonNull TextView btnReset, @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.sbAudio = sbAudio;
    this.sbVolume = sbVolume;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolumeAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand, so root is always the
    // inflated layout and not the parent. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_volume_audio_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's top element to be a ConstraintLayout, or a ClassCastException
    // follows. Each findChildViewById searches root's descendants by id, and its result goes to
    // the constructor as returned.
    return new FragmentVolumeAudioEditBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.sbAudio),
        ViewBindings.findChildViewById(root, R.id.sbVolume),
        ViewBindings.findChildViewById(root, R.id.btnCheck),
        ViewBindings.findChildViewById(root, R.id.btnClose),
        ViewBindings.findChildViewById(root, R.id.btnReset),
        ViewBindings.findChildViewById(root, R.id.tvVolumeValue));
  }
}
