/*
 * Groups the root and twenty child views of the camera's bottom panel in final fields. Only a
 * constructor is given, so whoever creates the binding must locate every view and pass them in,
 * and getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the camera screen's bottom panel (fragment_layout_bottom): photo/video, gallery,
 * scan direction (loop/once), camera switch, the trend list and the outfit tools; the root
 * LinearLayout is also the layoutBottom field.
 */
public final class FragmentLayoutBottomBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ConstraintLayout bottomLayout;
  @NonNull public final TextView btnAddMedia;
  /**
   * btnCamera and btnVideo are typed as plain View, so only View methods are available on them
   * without a cast; the same holds for switchHighlight and switchHighlightOff.
   */
  @NonNull public final View btnCamera;
  @NonNull public final FrameLayout btnGallery;
  @NonNull public final FrameLayout btnLoop;
  @NonNull public final FrameLayout btnOnce;
  @NonNull public final FrameLayout btnSwitchCamera;
  @NonNull public final View btnVideo;
  /**
   * The constructor does not check that layoutBottom and rootView are the same object; code that
   * relies on that must pass the same view for both.
   */
  @NonNull public final LinearLayout layoutBottom;
  /**
   * Each photo and video image has an Activate counterpart; the binding stores both of each pair
   * and changes the visibility of neither.
   */
  @NonNull public final ImageView ivPhoto;
  @NonNull public final ImageView ivPhotoActivate;
  @NonNull public final ImageView ivVideo;
  @NonNull public final ImageView ivVideoActivate;
  @NonNull public final FrameLayout layoutFilter;
  @NonNull public final LinearLayout layoutOutfit;
  @NonNull public final FrameLayout layoutTool;
  @NonNull public final RecyclerView rvTrending;
  @NonNull public final FrameLayout switchCamera;
  @NonNull public final View switchHighlight;
  @NonNull public final View switchHighlightOff;

  /**
   * Many parameters share a type (seven FrameLayouts, four Views, four ImageViews, three
   * LinearLayouts), so swapped arguments compile silently and leave a field pointing at the wrong
   * view.
   */
  public FragmentLayoutBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView btnAddMedia,
      @NonNull View btnCamera,
      @NonNull FrameLayout btnGallery,
      @NonNull FrameLayout btnLoop,
      @NonNull FrameLayout btnOnce,
      @NonNull FrameLayout btnSwitchCamera,
      @NonNull View btnVideo,
      @NonNull LinearLayout layoutBottom,
      @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoActivate,
      @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoActivate,
      @NonNull FrameLayout layoutFilter,
      @NonNull LinearLayout layoutOutfit,
      @NonNull FrameLayout layoutTool,
      @NonNull RecyclerView rvTrending,
      @NonNull FrameLayout switchCamera,
      @NonNull View switchHighlight,
      @NonNull View switchHighlightOff) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAddMedia = btnAddMedia;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnLoop = btnLoop;
    this.btnOnce = btnOnce;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnVideo = btnVideo;
    this.layoutBottom = layoutBottom;
    this.ivPhoto = ivPhoto;
    this.ivPhotoActivate = ivPhotoActivate;
    this.ivVideo = ivVideo;
    this.ivVideoActivate = ivVideoActivate;
    this.layoutFilter = layoutFilter;
    this.layoutOutfit = layoutOutfit;
    this.layoutTool = layoutTool;
    this.rvTrending = rvTrending;
    this.switchCamera = switchCamera;
    this.switchHighlight = switchHighlight;
    this.switchHighlightOff = switchHighlightOff;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged; no view is created or looked up here.
    return rootView;
  }
}
