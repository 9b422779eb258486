/*
 * Holds the three resolution tab labels and their LinearLayout root as public final fields. The
 * caller supplies each view, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the resolution panel (fragment_resolution): the 480, 720 and Full HD tabs.
 */
public final class ResolutionBinding implements ViewBinding {
  /**
   * getRoot returns this root. The tabs are separate TextView references, and this class does
   * nothing to track which one is selected.
   */
  @NonNull public final LinearLayout root;
  @NonNull public final TextView btn480;
  @NonNull public final TextView btn720;
  @NonNull public final TextView btnFullHd;

  public ResolutionBinding(@NonNull LinearLayout root, @NonNull TextView btn480,
      @NonNull TextView btn720, @NonNull TextView btnFullHd) {
    this.root = root;
    this.btn480 = btn480;
    this.btn720 = btn720;
    this.btnFullHd = btnFullHd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
