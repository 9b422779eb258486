/*
 * Bottom-sheet thanks dialog. createBinding inflates dialog_thanks and binds its root and the
 * btn_ok text view, and onSetup attaches a SecondaryClickListener to that view.
 */
package app.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.FrameTextFrameBinding;
import app.click.SecondaryClickListener;
import androidx.viewbinding.ViewBindings;

import ui.player.BaseBottomSheetFragment;

public final class ThanksDialog extends BaseBottomSheetFragment<FrameTextFrameBinding> {

  public static final int flags = 0;

  @Override
  public FrameTextFrameBinding createBinding() {
    View rootView = getLayoutInflater().inflate(R.layout.dialog_thanks, null, false);
    int id = R.id.btn_ok;

    // A layout without btn_ok ends in a NullPointerException naming the resource.
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout; it is used as both the first and the third binding argument.
    FrameLayout frameLayout = (FrameLayout) rootView;

    // FrameTextFrameBinding constructor expects: (FrameLayout, TextView, FrameLayout)
    return new FrameTextFrameBinding(frameLayout, textView, frameLayout);
  }

  @Override
  public void onSetup() {
    ((FrameTextFrameBinding) getBinding()).textView.setOnClickListener(new SecondaryClickListener(this, 10));
  }
}
