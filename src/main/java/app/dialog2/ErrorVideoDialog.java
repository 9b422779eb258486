/*
 * Shows a bottom sheet built from the error-video layout, whose only required child is the OK text
 * view. createBinding inflates and checks the layout, onSetup hands that view's clicks to
 * ButtonClickListener, and onAttach keeps the host as a Listener when it implements one.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.binding.FrameTextBinding;

import app.ui.controls.ButtonClickListener;

import androidx.viewbinding.ViewBindings;

import com.warptime.tiktokfilter.timewarpscan.R;

import ui.player.BaseBottomSheetFragment;

public final class ErrorVideoDialog extends BaseBottomSheetFragment {
    public static final int DEFAULT_VALUE = 0;
    public Listener listener;

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_error_video, null, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (textView != null) {
            return new FrameTextBinding((FrameLayout) inflate, textView);
        }
        // Reached only when btn_ok is absent from the layout; the message carries the full
        // resource name, so a renamed or deleted id fails here at inflation rather than later in
        // onSetup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btn_ok)));
    }

    @Override
    public void onSetup() {
        ((FrameTextBinding) getBinding()).textView.setOnClickListener(new ButtonClickListener(this, 4));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement Listener makes this cast throw ClassCastException,
            // which is swallowed, so listener stays null on a first attach.
            listener = (Listener) context;
        } catch (Exception unused) {
            // the host does not implement Listener
        }
    }

    public interface Listener {
        void onOkClicked();
    }
}
