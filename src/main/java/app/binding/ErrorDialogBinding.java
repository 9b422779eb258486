/*
 * Binds the error dialog layout, keeping its ConstraintLayout root and the ok TextView. inflate
 * builds the tree without a parent and requires btn_ok. If that view is absent, a
 * NullPointerException names it; otherwise the binding is returned and getRoot yields the root.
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

public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  public ErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_error, null, false);
    // The single lookup still goes through the labelled block, so a missing btn_ok follows the
    // same error path as the larger bindings.
    int id;
    missingId: {
    id = R.id.btn_ok;
    TextView btnOk = (TextView) ViewBindings.findChildViewById(root, id);
    if (btnOk == null) {
      break missingId;
    }

    return new ErrorDialogBinding((ConstraintLayout) root, btnOk);
    }
    // Only a missing btn_ok reaches this line; its resource name goes into the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
