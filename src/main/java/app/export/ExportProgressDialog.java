/*
 * Non-cancelable bottom sheet with a circular progress bar and a text line that registers itself
 * as an OptionsListener with its host activity. The host drives it through the listener methods.
 * onOptionSelected writes the value into the export_progress string, onDismiss calls dismiss, and
 * onReset calls dismissAllowingStateLoss. The binding is built by hand: each required child view
 * is checked in turn, and a missing one raises an exception.
 */
package app.export;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.warptime.tiktokfilter.timewarpscan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ProgressTextBinding;

import kotlin.jvm.internal.Intrinsics;
import ui.player.BaseActivity;
import ui.player.BaseBottomSheetFragment;
import ui.player.BaseStateActivity;
import ui.player.OptionsListener;

public final class ExportProgressDialog extends BaseBottomSheetFragment implements OptionsListener {

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.loading_progress_app, null, false);
        // id always holds the view checked last, so the exception names the first missing one; for
        // example, if circleProgress is found but tv is not, id is R.id.tv.
        int id = R.id.circleProgress;
        CircularProgressBar circleProgress = (CircularProgressBar) ViewBindings.findChildViewById(inflate, R.id.circleProgress);
        if (circleProgress != null) {
            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv);
            if (tv != null) {
                return new ProgressTextBinding((ConstraintLayout) inflate, circleProgress, tv);
            }
        }

        // Reached only when a required view is missing; the message carries its full resource
        // name.
        String missingId = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The two checks are independent, so a context matching both types is added to both
        // listener lists.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).listeners.add(this);
        }

        if (context instanceof BaseStateActivity) {
            ((BaseStateActivity) context).listeners.add(this);
        }
    }

    @Override
    public void onDismiss() {
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start so that back presses and outside taps never close the sheet during an
        // export.
        setCancelable(false);
    }

    @Override
    public void onOptionSelected(int position) {
        // Updates are skipped once stateSaved is set or while the fragment is not added. Position
        // 42, for example, fills the export_progress string with "42".
        if (!this.stateSaved && this.isAdded()) {
            ((ProgressTextBinding) getBinding()).textView.setText(this.getString(R.string.export_progress, String.valueOf(position)));
        }
    }

    @Override
    public void onReset() {
        // Unlike onDismiss, this variant does not throw when the host has already saved its state.
        this.dismissAllowingStateLoss();
    }

}
