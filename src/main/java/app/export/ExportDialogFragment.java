/*
 * Non-cancelable bottom sheet that inflates an ErrorDialogBinding and wires its OK button to a
 * ShareClickListener. On attach it looks for an ExportDialogListener and stores it in listener.
 * INITIAL_MODE is a static constant set to zero in the static initializer.
 */
package app.export;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import app.binding.ErrorDialogBinding;

import app.listeners.ShareClickListener;

import kotlin.jvm.internal.Intrinsics;

import ui.player.BaseBottomSheetFragment;

public final class ExportDialogFragment extends BaseBottomSheetFragment {

    public static final int INITIAL_MODE;

    /**
     * Stays null unless onAttach finds an implementer, and is never cleared in this class.
     */
    public ExportDialogListener listener;

    @Override
    public ViewBinding createBinding() {
        return ErrorDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitialize(Bundle savedInstanceState) {
    }

    @Override
    public void onSetup() {
        ((ErrorDialogBinding) getBinding()).btnOk.setOnClickListener(
                new ShareClickListener(this, 3)
        );
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Any exception while looking up the parent or casting is swallowed, leaving listener as
        // it was.
        try {
            Fragment parentFragment = this.getParentFragment();
            // The parent fragment is checked first, so when both it and the host context implement
            // the interface, the parent wins.
            if (parentFragment instanceof ExportDialogFragment.ExportDialogListener) {
                this.listener = (ExportDialogFragment.ExportDialogListener) parentFragment;
            } else if (context instanceof ExportDialogFragment.ExportDialogListener) {
                this.listener = (ExportDialogFragment.ExportDialogListener) context;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so back presses and outside taps never dismiss the sheet.
        setCancelable(false);
    }

    static {
        INITIAL_MODE = 0;
    }

    public interface ExportDialogListener {
        void onExportRetry();
    }

}
