/*
 * Holds the views of the text time page, handed in already found. This class neither inflates nor
 * looks anything up, so whoever builds it must supply every view. getRoot returns the
 * ConstraintLayout passed in as root, which is the view to attach or show.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.item.CustomTimeSeekbar;

/**
 * Binding for layout fragment_edit_time_text: the text time page, start and end on a CustomTimeSeekbar with +/- buttons for each, play toggle and time labels.
 */
public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView btnPlusLeft;

  @NonNull
  public final ImageView btnPlusRight;

  @NonNull
  public final ImageView btnReduceLeft;

  @NonNull
  public final ImageView btnReduceRight;

  @NonNull
  public final ImageView btnTogglePlay;

  @NonNull
  public final LinearLayout lnCustom;

  @NonNull
  public final CustomTimeSeekbar seekbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  public ButtonBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView btnPlusLeft,
      @NonNull ImageView btnPlusRight,
      @NonNull ImageView btnReduceLeft,
      @NonNull ImageView btnReduceRight,
      @NonNull ImageView btnTogglePlay,
      @NonNull LinearLayout lnCustom,
      @NonNull CustomTimeSeekbar seekbar,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvNotice,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvTotalTime) {
    this.root = root;
    this.btnPlusLeft = btnPlusLeft;
    this.btnPlusRight = btnPlusRight;
    this.btnReduceLeft = btnReduceLeft;
    this.btnReduceRight = btnReduceRight;
    this.btnTogglePlay = btnTogglePlay;
    this.lnCustom = lnCustom;
    this.seekbar = seekbar;
    this.tvEndTime = tvEndTime;
    this.tvNotice = tvNotice;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the same root that was passed in. The interface only promises a View, so callers that
   * need the ConstraintLayout read the root field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
