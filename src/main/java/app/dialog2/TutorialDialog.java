/*
 * Shows the tutorial bottom sheet. createBinding inflates the tutorial layout, looks up four
 * required children and wraps them with the ConstraintLayout root in a ScrollContentBinding.
 * onSetup then attaches ActionClickListener3 to the got-it frame.
 */
package app.dialog2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import app.binding.ScrollContentBinding;

import app.ui.controls.ActionClickListener3;

import com.warptime.tiktokfilter.timewarpscan.R;

import ui.player.BaseBottomSheetFragment;

public final class TutorialDialog extends BaseBottomSheetFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_tutorial, null, false);
        // Children are checked in the order btn_got_it, csl, nst, tv_header. Each nested branch
        // goes on only if the lookup before it succeeded, and each matching throw below names the
        // id that failed, so only the first missing view is reported.
        FrameLayout findChildViewById = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.btn_got_it);
        if (findChildViewById != null) {
            ConstraintLayout findChildViewById2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.csl);
            if (findChildViewById2 != null) {
                NestedScrollView findChildViewById3 = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nst);
                if (findChildViewById3 != null) {
                    TextView findChildViewById4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_header);
                    if (findChildViewById4 != null) {
                        // The root itself is cast to ConstraintLayout, so the layout's top-level
                        // element must be one; the constructor takes the views in the same order
                        // as the lookups.
                        return new ScrollContentBinding((ConstraintLayout) inflate, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_header)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.nst)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.csl)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btn_got_it)));
    }

    /**
     * getBinding() is cast to ScrollContentBinding, matching what createBinding returns; the
     * listener receives this dialog and the value 3.
     */
    @Override
    public void onSetup() {
        ((ScrollContentBinding) getBinding()).frame.setOnClickListener(new ActionClickListener3(this, 3));
    }
}
