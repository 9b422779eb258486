/*
 * Binds the warning confirmation sheet. inflate builds dialog_warning_confirm with no parent and
 * looks up the no button, the yes button and the title in that order. A missing view ends in a
 * NullPointerException that names the id that was being looked up. The root is cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Views of the warning confirmation sheet: a title and yes/no buttons.
 */
public final class DialogWarningConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView tvTitle;

  public DialogWarningConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_warning_confirm, null, false);
    // Reassigned before each lookup, so after a failure it still names the view that was absent.
    int viewId = R.id.btn_no;
    TextView btnNo = ViewBindings.findChildViewById(root, viewId);
    if (btnNo != null) {
      viewId = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(root, viewId);
      if (btnYes != null) {
        viewId = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(root, viewId);
        if (tvTitle != null) {
          // The binding is returned only when all three lookups succeed.
          return new DialogWarningConfirmBinding((LinearLayout) root, btnNo, btnYes, tvTitle);
        }
      }
    }
    // Turns the numeric id into its package:type/name form for a readable error.
    String missingId = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
