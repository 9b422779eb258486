/*
 * Inflates the audio effect layout and collects its ten required children by id into public
 * fields, failing fast if any is absent. inflate drives the lookup from one id array and casts
 * each found view by its index into the constructor's arguments, so the array order and the cast
 * order must stay in step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.EffectAudioSeekbar;
import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCheck;

  @NonNull
  public final ImageView btnTogglePlay;

  public EffectEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
      @NonNull ImageView imageView, @NonNull EffectAudioSeekbar audioSeekbar,
      @NonNull FrameLayout effectFrame, @NonNull FrameBinding adsFrame,
      @NonNull RecyclerView recyclerView, @NonNull ImageView btnBack, @NonNull ImageView btnCheck,
      @NonNull ImageView btnTogglePlay) {
    this.rootView = rootView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.imageView = imageView;
    this.audioSeekbar = audioSeekbar;
    this.effectFrame = effectFrame;
    this.recyclerView = recyclerView;
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.btnTogglePlay = btnTogglePlay;
  }

  @NonNull
  public static EffectEditBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_audio_effect, null, false);
    // Index positions matter: ids[i] feeds views[i], which is cast by position below; for example
    // ids[3] is audio_seekbar and becomes the EffectAudioSeekbar argument. Inserting an id shifts
    // every later cast.
    int[] ids = {R.id.top_frame, R.id.bottom_frame, R.id.image_view, R.id.audio_seekbar, R.id.effect_frame,
        R.id.ads_frame, R.id.rv_effect, R.id.btn_back, R.id.btn_check, R.id.btn_toggle_play};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The first missing id stops the loop with a NullPointerException naming it through
      // getResourceName; a layout without rv_effect, for example, fails at i = 6 before any
      // binding is built.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The ads_frame view at index 5 is wrapped in a FrameBinding because the constructor takes
    // that type for its ads argument; a view of another class at any index fails here with
    // ClassCastException.
    return new EffectEditBinding((ConstraintLayout) root, (FrameLayout) views[0], (FrameLayout) views[1],
        (ImageView) views[2], (EffectAudioSeekbar) views[3], (FrameLayout) views[4],
        new FrameBinding((FrameLayout) views[5]), (RecyclerView) views[6], (ImageView) views[7],
        (ImageView) views[8], (ImageView) views[9]);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
