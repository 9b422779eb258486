package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvozo.studio.p30_time_warp.feature.export.widget.SeekbarExport;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with an export seekbar and a text.
 */
public final class ExportSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekbarExport seekbar;

  @NonNull
  public final TextView textView;

  /**
   * The container LinearLayout is accepted but not stored.
   */
  public ExportSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container,
      @NonNull SeekbarExport seekbar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
