/*
 * Inflates the video export layout and binds its back button, two images, ad frame, export seek
 * bar and progress text, all of them required. Lookups run in a fixed order inside a labeled
 * block: each success moves on to the next, the final step returns the binding, and any miss
 * records its id and breaks out to throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.export.widget.SeekbarExport;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ExportVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ImageView displayImage;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final SeekbarExport exportSeekbar;

  @NonNull
  public final TextView progressText;

  public ExportVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backButton, @NonNull ImageView blurImage,
      @NonNull ImageView displayImage, @NonNull FrameLayout layoutAds,
      @NonNull SeekbarExport exportSeekbar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blurImage = blurImage;
    this.displayImage = displayImage;
    this.layoutAds = layoutAds;
    this.exportSeekbar = exportSeekbar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_export_video, null, false);
    // id is left unassigned here; Java accepts its later read only because every path that leaves
    // the block without returning sets it first.
    int id;
    // Each required child is looked up in turn; the first missing one is reported below.
    missingId: {
      // Each check runs only after all earlier ones passed, so the error reports the first missing
      // view in this order; with image_blur and sb_export both absent, for example, only
      // image_blur is named.
      FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (backButton == null) {
        id = R.id.btn_back;
        break missingId;
      }

      ImageView blurImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_blur);
      if (blurImage == null) {
        id = R.id.image_blur;
        break missingId;
      }

      ImageView displayImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image_display);
      if (displayImage == null) {
        id = R.id.iv_image_display;
        break missingId;
      }

      FrameLayout layoutAds = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layout_ads);
      if (layoutAds == null) {
        id = R.id.layout_ads;
        break missingId;
      }

      SeekbarExport exportSeekbar = (SeekbarExport) ViewBindings.findChildViewById(rootView, R.id.sb_export);
      if (exportSeekbar == null) {
        id = R.id.sb_export;
        break missingId;
      }

      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (progressText == null) {
        id = R.id.tv_progress;
        break missingId;
      }

      // Reaching this return means all six lookups succeeded; the root must be a LinearLayout or
      // the cast throws.
      return new ExportVideoBinding((LinearLayout) rootView, backButton, blurImage,
          displayImage, layoutAds, exportSeekbar, progressText);
    }
    // Only the break paths arrive here, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
