/*
 * Holds the quit dialog's root and five child views as final fields. The constructor only stores
 * views already found, and getRoot returns the stored root typed as View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the quit dialog (dialog_quit): the two answers, the ad slot, the title and the banner.
 */
public final class QuitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnNo;

  @NonNull
  public final FrameLayout btnYes;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final AppCompatImageView viewBanner;

  /**
   * Nothing is looked up here, so the caller must find all five children under the same root
   * before building this.
   */
  public QuitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnNo,
      @NonNull FrameLayout btnYes, @NonNull FrameLayout layoutAds,
      @NonNull FrameLayout layoutTitle, @NonNull AppCompatImageView viewBanner) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.layoutAds = layoutAds;
    this.layoutTitle = layoutTitle;
    this.viewBanner = viewBanner;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which is the view the caller should
   * show.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
