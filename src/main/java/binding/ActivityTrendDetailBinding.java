/*
 * Holds typed references to the views of the trend detail layout. Each view is looked up by id
 * once, at inflate time. inflate inflates the layout without a parent and finds the six children,
 * and it fails at once if any child is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Binding for the trend detail screen (activity_trend_detail): the preview player with its still
 * image and spinner, the credit link, back and use-preset buttons.
 */
public final class ActivityTrendDetailBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, and getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final PlayerView playerView;
  @NonNull public final ImageView ivTrend;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView tvLink;
  @NonNull public final ImageView btnBack;
  @NonNull public final TextView btnUsePreset;

  /**
   * The constructor only stores views that were already found; it does no lookup or check itself.
   */
  public ActivityTrendDetailBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView,
      @NonNull ImageView ivTrend, @NonNull ProgressBar progressBar, @NonNull TextView tvLink,
      @NonNull ImageView btnBack, @NonNull TextView btnUsePreset) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.ivTrend = ivTrend;
    this.progressBar = progressBar;
    this.tvLink = tvLink;
    this.btnBack = btnBack;
    this.btnUsePreset = btnUsePreset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is not added to any container, so the
    // caller must place it.
    View root = inflater.inflate(R.layout.activity_trend_detail, null, false);
    // The order of these ids matches the constructor's view arguments after the root. views[0] is
    // the player view and views[5] is the use-preset button. Reordering one without the other
    // breaks the casts below.
    int[] ids = {R.id.player_view, R.id.iv_trend, R.id.progress_bar, R.id.tv_link, R.id.btn_back, R.id.btn_use_preset};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // The loop stops at the first absent id, and the message carries that id's resource name.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root is cast to ConstraintLayout, so the layout's top-level view must be one, or a
    // ClassCastException is thrown.
    return new ActivityTrendDetailBinding((ConstraintLayout) root, (PlayerView) views[0], (ImageView) views[1],
        (ProgressBar) views[2], (TextView) views[3], (ImageView) views[4], (TextView) views[5]);
  }
}
