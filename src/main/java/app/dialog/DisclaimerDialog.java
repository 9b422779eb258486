/*
 * Bottom-sheet disclaimer dialog. createBinding inflates dialog_disclaimer and wraps its root and
 * the btn_got_it text view in a FrameTextBinding2, and onSetup then attaches a
 * SecondaryClickDispatcher to that text view.
 */
package app.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.FrameTextBinding2;
import app.listeners.SecondaryClickDispatcher;
import androidx.viewbinding.ViewBindings;

import ui.player.BaseBottomSheetFragment;

public final class DisclaimerDialog extends BaseBottomSheetFragment<FrameTextBinding2> {

  public static final int flags = 0;

  @Override
  public FrameTextBinding2 createBinding() {
    View rootView = getLayoutInflater().inflate(R.layout.dialog_disclaimer, null, false);
    int id = R.id.btn_got_it;
    // If the layout lacks btn_got_it, the lookup ends in a NullPointerException naming the
    // resource, so a binding is never built with a missing view.
    TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_got_it);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; it is passed twice, as the root and as the third binding
    // argument.
    FrameLayout root = (FrameLayout) rootView;

    return new FrameTextBinding2(root, label, root);
  }

  @Override
  public void onSetup() {
    ((FrameTextBinding2) getBinding()).label.setOnClickListener(new SecondaryClickDispatcher(this, 9));
  }
}
