/*
 * Binds the remove confirmation dialog layout, exposing its no and yes TextViews. inflate builds
 * the tree without a parent and looks up btn_no and then btn_yes. If either is absent, a
 * NullPointerException reports its resource name. Otherwise the ConstraintLayout root and both
 * buttons go to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBindings;

public final class ConfirmRemoveFileDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  public ConfirmRemoveFileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmRemoveFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    View root = inflater.inflate(R.layout.dialog_confirm_remove_file, null, false);
    int viewId;
    missingId: {
    viewId = R.id.btn_no;
    TextView btnNo = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (btnNo == null) {
      break missingId;
    }

    viewId = R.id.btn_yes;
    TextView btnYes = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (btnYes == null) {
      break missingId;
    }

    return new ConfirmRemoveFileDialogBinding((ConstraintLayout) root, btnNo, btnYes);
    }
    // viewId holds the ID that was not found, btn_no or btn_yes, and its resource name goes into
    // the message.
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
