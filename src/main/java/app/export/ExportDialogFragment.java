package app.export;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.binding.ErrorDialogBinding;

import app.listeners.ShareClickListener;

import ui.player.BaseBottomSheetFragment;

/**
 * Bottom sheet with one button that notifies an export listener.
 */
public final class ExportDialogFragment extends BaseBottomSheetFragment {

    public static final int INITIAL_MODE;

    public ExportDialogListener listener;

    @Override
    public w1.a_2 createBinding() {
        return ErrorDialogBinding.inflate(Q());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners() {
        ((ErrorDialogBinding) getBinding()).btnOk.setOnClickListener(
                new ShareClickListener(this, 3)
        );
    }

    @Override
    public void h0(Context context) {
        mf.f_2.g(context, "context");
        super.h0(context);
        // The parent fragment wins over the host context, so a fragment host gets the callback
        // before the activity does.
        try {
            Fragment parentFragment = this.J0();
            if (parentFragment instanceof ExportDialogFragment.ExportDialogListener) {
                this.listener = (ExportDialogFragment.ExportDialogListener) parentFragment;
            } else if (context instanceof ExportDialogFragment.ExportDialogListener) {
                this.listener = (ExportDialogFragment.ExportDialogListener) context;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void u0() {
        super.u0();
        // Runs after the base start step, so this call is not overridden by the base class.
        V0(false);
    }

    static {
        INITIAL_MODE = 0;
    }

    public interface ExportDialogListener {
        void onExportRetry();
    }

}
