/*
 * Shows the privileges bottom sheet, whose layout must hold a btn_got_it text view under a
 * LinearLayout root; onSetup attaches ActionClickListener, built with this dialog and 7, to that
 * view.
 */
package app.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.binding.LinearTextCardBinding;

import app.listeners.ActionClickListener;

import com.warptime.tiktokfilter.timewarpscan.R;

import ui.player.BaseBottomSheetFragment;

public final class PrivilegesDialog extends BaseBottomSheetFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_privileges, null, false);
        TextView findChildViewById = (TextView) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        // A missing btn_got_it throws at inflation with its full resource name instead of failing
        // later when onSetup reads textView.
        if (findChildViewById != null) {
            return new LinearTextCardBinding((LinearLayout) view, findChildViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_got_it)));
    }

    @Override
    public void onSetup() {
        ((LinearTextCardBinding) getBinding()).textView.setOnClickListener(new ActionClickListener(this, 7));
    }
}
