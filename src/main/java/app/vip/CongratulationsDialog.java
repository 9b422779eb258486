/*
 * Shows the congratulations bottom sheet, whose layout must hold a btn_got_it text view under a
 * LinearLayout root; onSetup attaches BackClickListener, built with this dialog and 4, to that
 * view.
 */
package app.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.binding.LinearTextBinding2;

import app.ui.controls.BackClickListener;

import com.warptime.tiktokfilter.timewarpscan.R;

import ui.player.BaseBottomSheetFragment;

public final class CongratulationsDialog extends BaseBottomSheetFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_congratulations, null, false);
        TextView findChildViewById = (TextView) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        // A missing btn_got_it throws at inflation with its full resource name instead of failing
        // later when onSetup reads label.
        if (findChildViewById != null) {
            return new LinearTextBinding2((LinearLayout) view, findChildViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_got_it)));
    }

    @Override
    public void onSetup() {
        ((LinearTextBinding2) getBinding()).label.setOnClickListener(new BackClickListener(this, 4));
    }
}
