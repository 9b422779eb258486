/*
 * Inflates activity_video_result and wraps its root with ten required child views. inflate keeps
 * the ids in one array and the found views in a second array of the same length, so index i of
 * each refers to the same view. After every lookup succeeds, the constructor receives the views by
 * index, each cast to the type its parameter needs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of the saved-video screen (activity_video_result): the preview over its blurred copy, the
 * seek bar, the share row, the ad slot and the navigation buttons.
 */
public final class VideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnRateUs;

  @NonNull
  public final ImageView imageBlur;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout layoutNoAds;

  @NonNull
  public final FrameLayout layoutShare;

  @NonNull
  public final ImageView playerView;

  @NonNull
  public final SeekBar seekBar;

  public VideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExpand,
      @NonNull ImageView btnGallery, @NonNull ImageView btnHome, @NonNull ImageView btnRateUs,
      @NonNull ImageView imageBlur, @NonNull FrameLayout layoutAds,
      @NonNull FrameLayout layoutNoAds, @NonNull FrameLayout layoutShare,
      @NonNull ImageView playerView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnGallery = btnGallery;
    this.btnHome = btnHome;
    this.btnRateUs = btnRateUs;
    this.imageBlur = imageBlur;
    this.layoutAds = layoutAds;
    this.layoutNoAds = layoutNoAds;
    this.layoutShare = layoutShare;
    this.playerView = playerView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent or attaching; the top element must be a LinearLayout for the later
    // cast.
    View root = inflater.inflate(R.layout.activity_video_result, null, false);
    // The order here must match the constructor's parameter order, since views are passed by
    // position. For example, index 4 is image_blur, which becomes imageBlur as an ImageView, and
    // index 9 is seek_bar, cast to SeekBar.
    int[] ids = {R.id.btn_expand, R.id.btn_gallery, R.id.btn_home, R.id.btn_rate_us,
        R.id.image_blur, R.id.layout_ads, R.id.layout_no_ads, R.id.layout_share,
        R.id.player_view, R.id.seek_bar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      // Stops at the first view that is not found, so later ids are not looked up; the message
      // carries that id's resource name.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new VideoBinding((LinearLayout) root, (ImageView) views[0], (ImageView) views[1],
        (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (FrameLayout) views[5],
        (FrameLayout) views[6], (FrameLayout) views[7], (ImageView) views[8], (SeekBar) views[9]);
  }
}
