/*
 * Holds the root and sixteen child views of the camera timer panel in final fields. All of them
 * come through the constructor, and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.feature.camera.widget.TimerSeekBar;

/**
 * Binding for the camera's timer panel (fragment_timer): the record-length and delay tabs, the
 * length seek bar and the 0/3/5/10 s delay buttons. TimerFragment builds it from the layout.
 */
public final class FragmentTimerBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  /**
   * The four delay buttons share suffixes with tv0s to tv10s; the binding keeps them as separate
   * fields and does not link them.
   */
  @NonNull public final LinearLayout btn0s;
  @NonNull public final LinearLayout btn10s;
  @NonNull public final LinearLayout btn3s;
  @NonNull public final LinearLayout btn5s;
  @NonNull public final FrameLayout btnRecord;
  @NonNull public final FrameLayout btnTimer;
  @NonNull public final LinearLayout layoutTimer;
  /**
   * TimerSeekBar is stored as given; the binding calls nothing on it.
   */
  @NonNull public final TimerSeekBar sbLength;
  @NonNull public final TextView tv0s;
  @NonNull public final TextView tv10s;
  @NonNull public final TextView tv3s;
  @NonNull public final TextView tv5s;
  /**
   * tvRecord/tvRecordActivate and tvTimber/tvTimberActivate are pairs of text views; the binding
   * holds both of each pair and changes neither.
   */
  @NonNull public final TextView tvRecord;
  @NonNull public final TextView tvRecordActivate;
  @NonNull public final TextView tvTimber;
  @NonNull public final TextView tvTimberActivate;

  /**
   * The parameter order puts btn10s before btn3s and tv10s before tv3s, so a caller passing
   * arguments in ascending delay order would bind the wrong views without a compile error.
   */
  public FragmentTimerBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout btn0s,
      @NonNull LinearLayout btn10s,
      @NonNull LinearLayout btn3s,
      @NonNull LinearLayout btn5s,
      @NonNull FrameLayout btnRecord,
      @NonNull FrameLayout btnTimer,
      @NonNull LinearLayout layoutTimer,
      @NonNull TimerSeekBar sbLength,
      @NonNull TextView tv0s,
      @NonNull TextView tv10s,
      @NonNull TextView tv3s,
      @NonNull TextView tv5s,
      @NonNull TextView tvRecord,
      @NonNull TextView tvRecordActivate,
      @NonNull TextView tvTimber,
      @NonNull TextView tvTimberActivate) {
    this.root = root;
    this.btn0s = btn0s;
    this.btn10s = btn10s;
    this.btn3s = btn3s;
    this.btn5s = btn5s;
    this.btnRecord = btnRecord;
    this.btnTimer = btnTimer;
    this.layoutTimer = layoutTimer;
    this.sbLength = sbLength;
    this.tv0s = tv0s;
    this.tv10s = tv10s;
    this.tv3s = tv3s;
    this.tv5s = tv5s;
    this.tvRecord = tvRecord;
    this.tvRecordActivate = tvRecordActivate;
    this.tvTimber = tvTimber;
    this.tvTimberActivate = tvTimberActivate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
