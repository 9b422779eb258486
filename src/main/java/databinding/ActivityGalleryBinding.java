/*
 * Holds the gallery screen's root and eight child views as final fields, which the constructor
 * fills once. getRoot hands back the same root it was given, typed as ConstraintLayout so callers
 * need no cast. There is no inflate method here, so every view must already exist before the
 * binding is built.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the gallery screen (layout activity_gallery); GalleryActivity looks them up and builds
 * this.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final FragmentContainerView fragmentTab;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final FragmentContainerView layoutDetail;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutVip;

  /**
   * Takes each view as already found, in the order root, back button, try button, tab container,
   * VIP icon, detail container, photo layout, title bar, VIP bar; no lookup or check happens here.
   */
  public ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView btnTry, @NonNull FragmentContainerView fragmentTab,
      @NonNull ImageView imgVip, @NonNull FragmentContainerView layoutDetail,
      @NonNull ConstraintLayout layoutPhoto, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout layoutVip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTry = btnTry;
    this.fragmentTab = fragmentTab;
    this.imgVip = imgVip;
    this.layoutDetail = layoutDetail;
    this.layoutPhoto = layoutPhoto;
    this.layoutTitle = layoutTitle;
    this.layoutVip = layoutVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
