/*
 * Bottom sheet built from the request media layout with a single button. createBinding inflates
 * the layout and fails fast if the button is missing. onSetup then attaches the button's click
 * handler. onAttach keeps the host as the callback when it implements RequestMediaDialogCallback.
 * onStart makes the sheet non-cancelable, so it closes only through its own controls.
 */
package app.photopicker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.player.BaseBottomSheetFragment;

import app.binding.ConstraintTextBinding;

import com.warptime.tiktokfilter.timewarpscan.R;

import kotlin.jvm.internal.Intrinsics;

import listeners.ViewClickListener;

public final class RequestMediaDialog extends BaseBottomSheetFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays null when the host context does not implement the interface, so every use must check
     * it for null.
     */
    public RequestMediaDialogCallback callback;

    public interface RequestMediaDialogCallback {
        void onDismissed();
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent, which is why the button's presence is checked by hand before
        // the binding is built.
        View view = getLayoutInflater().inflate(R.layout.dialog_request_media, null, false);
        int viewId = R.id.btn_got_it;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            return new ConstraintTextBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onSetup() {
        ((ConstraintTextBinding) getBinding()).textView.setOnClickListener(new ViewClickListener(this, 2));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof RequestMediaDialogCallback) {
            this.callback = (RequestMediaDialogCallback) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog exists, so back presses and taps outside the sheet do
        // not dismiss it.
        setCancelable(false);
    }
}
