/*
 * Holds the views of the sticker time page, handed in already found. This class neither inflates
 * nor looks anything up, so the code that builds it must supply every view in constructor order.
 * getRoot returns the ConstraintLayout given as root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.feature.edit.engine.item.CustomTimeSeekbar;

/**
 * Binding for layout fragment_change_sticker_time: a sticker's start and end on a CustomTimeSeekbar with +/- buttons, play toggle, time labels, close and OK.
 */
public final class ChangeStickerTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnOk;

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
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final CustomTimeSeekbar sbCustomTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Fourteen views are stored as given, with no checks. Several share a type; for example,
   * btnPlusLeft and btnReduceLeft are both ImageView. Swapping two arguments of the same type
   * compiles fine but wires the wrong buttons.
   */
  public ChangeStickerTimeBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout btnClose,
      @NonNull FrameLayout btnOk,
      @NonNull ImageView btnPlusLeft,
      @NonNull ImageView btnPlusRight,
      @NonNull ImageView btnReduceLeft,
      @NonNull ImageView btnReduceRight,
      @NonNull ImageView btnTogglePlay,
      @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutHeader,
      @NonNull CustomTimeSeekbar sbCustomTime,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvTotalTime) {
    // @NonNull is only a static-check hint, so a null that reaches here is stored and fails later,
    // when the field is used.
    this.root = root;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.btnPlusLeft = btnPlusLeft;
    this.btnPlusRight = btnPlusRight;
    this.btnReduceLeft = btnReduceLeft;
    this.btnReduceRight = btnReduceRight;
    this.btnTogglePlay = btnTogglePlay;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.sbCustomTime = sbCustomTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * The interface promises a View; callers that need ConstraintLayout methods use the root field
   * instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
