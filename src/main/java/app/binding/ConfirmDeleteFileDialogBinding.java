/*
 * Binds the delete confirmation dialog layout, keeping its no button, yes button and description
 * text as TextView fields. inflate builds the tree with no parent, then looks up the three
 * children in order. A missing child ends the lookups and raises a NullPointerException with that
 * child's resource name. Otherwise the ConstraintLayout root and the children go to the
 * constructor, and getRoot returns the root.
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

public final class ConfirmDeleteFileDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView description;

  public ConfirmDeleteFileDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView description) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDeleteFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached here, and the caller must attach getRoot itself, for
    // example as a dialog's content.
    View root = inflater.inflate(R.layout.dialog_confirm_delete_file, null, false);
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

    // The description field comes from R.id.tev_confirm_description, so a change to that ID in the
    // layout must be matched here or inflate throws.
    viewId = R.id.tev_confirm_description;
    TextView description = (TextView) ViewBindings.findChildViewById(root, viewId);
    if (description == null) {
      break missingId;
    }

    return new ConfirmDeleteFileDialogBinding((ConstraintLayout) root, btnNo, btnYes, description);
    }
    // Reached only after a break; viewId still names whichever of the three lookups failed.
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
