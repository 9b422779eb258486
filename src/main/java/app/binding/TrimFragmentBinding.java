/*
 * Inflates the track trim sheet and keeps typed references to its views. inflate builds the view
 * tree, finds each child by id and passes them to the constructor, which only stores them. getRoot
 * returns the inflated root, and the caller adds it to a container itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.trim.TrimAudioSeekbar;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding of fragment_trim_audio, the trim sheet of a music track.
 */
public final class TrimFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TrimAudioSeekbar sbTrimAudio;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCheck;

  public TrimFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull TrimAudioSeekbar sbTrimAudio,
      @NonNull TextView tvStart, @NonNull TextView tvEnd, @NonNull TextView tvTotalTime,
      @NonNull ImageView btnClose, @NonNull ImageView btnCheck) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.sbTrimAudio = sbTrimAudio;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
    this.tvTotalTime = tvTotalTime;
    this.btnClose = btnClose;
    this.btnCheck = btnCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the tree stays detached, and the layout attributes on
    // the root tag are not turned into layout parameters until a container adds the view.
    View root = inflater.inflate(R.layout.fragment_trim_audio, null, false);
    // The root is cast to ConstraintLayout, so the layout's top element has to be one. The lookups
    // follow the constructor's parameter order, and each is found by id among the root's
    // descendants.
    return new TrimFragmentBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.layoutContent),
        ViewBindings.findChildViewById(root, R.id.sbTrimAudio),
        ViewBindings.findChildViewById(root, R.id.tvStart),
        ViewBindings.findChildViewById(root, R.id.tvEnd),
        ViewBindings.findChildViewById(root, R.id.tvTotalTime),
        ViewBindings.findChildViewById(root, R.id.btnClose),
        ViewBindings.findChildViewById(root, R.id.btnCheck));
  }
}
