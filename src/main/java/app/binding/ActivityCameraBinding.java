/*
 * Holds typed references to the camera screen's views, found once when the layout is inflated.
 * inflate builds activity_camera with no parent and looks up each required child id in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, and otherwise casts
 * the found views into the constructor. getRoot returns the ConstraintLayout root for the caller
 * to attach or set as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding for the camera screen (activity_camera): the preview wrapper, the header and bottom
 * panels, the countdown, the scan buttons, the outfit result, the loading cover and the three setting panels.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final FrameLayout wrapView;
  @NonNull public final FrameLayout fragmentHeader;
  @NonNull public final FrameLayout fragmentBottom;
  @NonNull public final ConstraintLayout layoutTutorial;
  @NonNull public final TextView tvCountdown;
  @NonNull public final TextView btnRecordBack;
  @NonNull public final TextView btnRescan;
  @NonNull public final TextView btnStop;
  @NonNull public final TextView btnOutfitRescan;
  @NonNull public final ImageView ivOutfitResult;
  @NonNull public final FrameLayout layoutLoading;
  @NonNull public final FrameLayout panelTimer;
  @NonNull public final FrameLayout panelBrightness;
  @NonNull public final FrameLayout panelResolution;

  public ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout wrapView,
      @NonNull FrameLayout fragmentHeader, @NonNull FrameLayout fragmentBottom,
      @NonNull ConstraintLayout layoutTutorial, @NonNull TextView tvCountdown,
      @NonNull TextView btnRecordBack, @NonNull TextView btnRescan, @NonNull TextView btnStop,
      @NonNull TextView btnOutfitRescan, @NonNull ImageView ivOutfitResult,
      @NonNull FrameLayout layoutLoading, @NonNull FrameLayout panelTimer,
      @NonNull FrameLayout panelBrightness, @NonNull FrameLayout panelResolution) {
    this.rootView = rootView;
    this.wrapView = wrapView;
    this.fragmentHeader = fragmentHeader;
    this.fragmentBottom = fragmentBottom;
    this.layoutTutorial = layoutTutorial;
    this.tvCountdown = tvCountdown;
    this.btnRecordBack = btnRecordBack;
    this.btnRescan = btnRescan;
    this.btnStop = btnStop;
    this.btnOutfitRescan = btnOutfitRescan;
    this.ivOutfitResult = ivOutfitResult;
    this.layoutLoading = layoutLoading;
    this.panelTimer = panelTimer;
    this.panelBrightness = panelBrightness;
    this.panelResolution = panelResolution;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent and without attaching, the root gets no layout params from a container; the
    // caller attaches it.
    View root = inflater.inflate(R.layout.activity_camera, null, false);
    // This order must match the casts and constructor arguments below. For example, views[0] is
    // wrap_view, views[9] is iv_outfit_result (the only ImageView) and views[13] is
    // panel_resolution. Adding or moving an id means changing both places, or a cast fails with
    // ClassCastException.
    int[] ids = {R.id.wrap_view, R.id.fragment_header, R.id.fragment_bottom, R.id.layout_tutorial,
        R.id.tv_countdown, R.id.btn_record_back, R.id.btn_rescan, R.id.btn_stop,
        R.id.btn_outfit_rescan, R.id.iv_outfit_result, R.id.layout_loading, R.id.panel_timer,
        R.id.panel_brightness, R.id.panel_resolution};
    View[] views = new View[ids.length];
    // Stops at the first missing view, so the message names only that one, even if later ids are
    // missing too.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full package:type/name of the id, so the error names the
        // layout entry rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root is cast to ConstraintLayout, so the top element of activity_camera must be one.
    return new ActivityCameraBinding((ConstraintLayout) root, (FrameLayout) views[0],
        (FrameLayout) views[1], (FrameLayout) views[2], (ConstraintLayout) views[3],
        (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7],
        (TextView) views[8], (ImageView) views[9], (FrameLayout) views[10], (FrameLayout) views[11],
        (FrameLayout) views[12], (FrameLayout) views[13]);
  }
}
