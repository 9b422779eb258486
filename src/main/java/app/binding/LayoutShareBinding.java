/*
 * Holds the root and the five share buttons of the share row as public final fields. The caller
 * looks each view up and passes it to the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the share row (layout layout_share); ShareDialogFragment looks them up and builds this.
 */
public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnShareFb;

  @NonNull
  public final ImageView btnShareIns;

  @NonNull
  public final ImageView btnShareMore;

  @NonNull
  public final ImageView btnShareTik;

  @NonNull
  public final ImageView btnShareTw;

  public LayoutShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnShareFb,
      @NonNull ImageView btnShareIns, @NonNull ImageView btnShareMore,
      @NonNull ImageView btnShareTik, @NonNull ImageView btnShareTw) {
    this.rootView = rootView;
    this.btnShareFb = btnShareFb;
    this.btnShareIns = btnShareIns;
    this.btnShareMore = btnShareMore;
    this.btnShareTik = btnShareTik;
    this.btnShareTw = btnShareTw;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
