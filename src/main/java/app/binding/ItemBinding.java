/*
 * Holds the root and the allow, cancel and description views of the permission dialog as public
 * final fields. No lookup happens here. The caller finds each view and passes it to the
 * constructor, and getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the permission dialog (dialog_permission): allow, cancel and the description text.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnAllow;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final TextView tevDescription;

  public ItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnAllow,
      @NonNull FrameLayout btnCancel, @NonNull TextView tevDescription) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.tevDescription = tevDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
