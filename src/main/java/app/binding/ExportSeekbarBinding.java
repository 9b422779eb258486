/*
 * Binds a ConstraintLayout-rooted layout holding a LinearLayout container, a SeekbarExport and a
 * text view, checking each lookup in turn and failing with the id of the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvozo.studio.p30_time_warp.feature.export.widget.SeekbarExport;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

public final class ExportSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekbarExport seekBar;

  @NonNull
  public final TextView tvAdDes;

  public ExportSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container,
      @NonNull SeekbarExport seekbar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.seekBar = seekbar;
    this.tvAdDes = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the splash layout (activity_launch): the loading bar inside its container and the ad
   * notice text.
   */
  @NonNull
  public static ExportSeekbarBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a check fails the nested ifs fall
    // through and the error below names that view; for example, with layout_loading present but
    // sb_loading absent, id is sb_loading.
    int id = R.id.layout_loading;
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.sb_loading;
      SeekbarExport seekbar = (SeekbarExport) ViewBindings.findChildViewById(rootView, id);
      if (seekbar != null) {
        id = R.id.tv_ad_des;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          return new ExportSeekbarBinding((ConstraintLayout) rootView, container, seekbar, textView);
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
