/*
 * Binds the video detail screen. inflate builds activity_detail_video with no parent, then looks
 * up twelve children one after another in nested checks, each depending on the one before. The
 * shared id variable always holds the id of the last lookup tried. When a lookup returns null,
 * control falls out of every nested block to a single throw, which names that id. When all twelve
 * are found, they go into the constructor together with the root, cast to ConstraintLayout.
 * getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of the video detail screen (layout activity_detail_video): player, seek bar, controls,
 * share header and the back and remove buttons.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ImageView btnOnOffVolume;

  @NonNull
  public final FrameLayout btnRemove;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutToggle;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Thirteen views are stored as given. Several pairs share a type, such as btnBack and btnRemove
   * (FrameLayout) or btnOnOffVolume and btnToggle (ImageView), so swapped arguments compile but
   * bind the wrong views.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull ImageView btnOnOffVolume, @NonNull FrameLayout btnRemove, @NonNull ImageView btnToggle, @NonNull CardView cvShare, @NonNull ImageView ivVideo, @NonNull FrameLayout layoutHeader, @NonNull FrameLayout layoutToggle, @NonNull FrameLayout layoutVideo, @NonNull ProgressBar loadingProgressBar, @NonNull PlayerView playerView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOnOffVolume = btnOnOffVolume;
    this.btnRemove = btnRemove;
    this.btnToggle = btnToggle;
    this.cvShare = cvShare;
    this.ivVideo = ivVideo;
    this.layoutHeader = layoutHeader;
    this.layoutToggle = layoutToggle;
    this.layoutVideo = layoutVideo;
    this.loadingProgressBar = loadingProgressBar;
    this.playerView = playerView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_detail_video, null, false);
    // Reassigned before each lookup, so after a failure it names exactly the view that was
    // missing; for example, if seek_bar is absent, id is seek_bar when the throw runs.
    int id = R.id.btn_back;
    FrameLayout btnBack = ViewBindings.findChildViewById(root, id);
    if (btnBack != null) {
      id = R.id.btn_on_off_volume;
      ImageView btnOnOffVolume = ViewBindings.findChildViewById(root, id);
      if (btnOnOffVolume != null) {
        id = R.id.btn_remove;
        FrameLayout btnRemove = ViewBindings.findChildViewById(root, id);
        if (btnRemove != null) {
          id = R.id.btn_toggle;
          ImageView btnToggle = ViewBindings.findChildViewById(root, id);
          if (btnToggle != null) {
            id = R.id.cv_share;
            CardView cvShare = ViewBindings.findChildViewById(root, id);
            if (cvShare != null) {
              id = R.id.iv_video;
              ImageView ivVideo = ViewBindings.findChildViewById(root, id);
              if (ivVideo != null) {
                id = R.id.layout_header;
                FrameLayout layoutHeader = ViewBindings.findChildViewById(root, id);
                if (layoutHeader != null) {
                  id = R.id.layout_toggle;
                  FrameLayout layoutToggle = ViewBindings.findChildViewById(root, id);
                  if (layoutToggle != null) {
                    id = R.id.layout_video;
                    FrameLayout layoutVideo = ViewBindings.findChildViewById(root, id);
                    if (layoutVideo != null) {
                      id = R.id.loading_progress_bar;
                      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(root, id);
                      if (loadingProgressBar != null) {
                        id = R.id.player_view;
                        PlayerView playerView = ViewBindings.findChildViewById(root, id);
                        if (playerView != null) {
                          id = R.id.seek_bar;
                          SeekBar seekBar = ViewBindings.findChildViewById(root, id);
                          // Reached only when every earlier lookup succeeded; this return is the
                          // one way out without an exception.
                          if (seekBar != null) {
                            return new DetailBinding((ConstraintLayout) root, btnBack, btnOnOffVolume, btnRemove, btnToggle, cvShare, ivVideo, layoutHeader, layoutToggle, layoutVideo, loadingProgressBar, playerView, seekBar);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared by all twelve failure paths; the message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
