/*
 * Shows a bottom sheet for unlocking a feature and can name that feature in its text. newInstance
 * stores the feature, either a string resource id or a ready value, under the "feature" argument.
 * createBinding inflates and checks seven required views, onSetup wires the become-VIP row and the
 * close image, and onInitialize reads the argument back to fill the feature line. onAttach looks
 * for a Listener first on the host context and then on the parent fragment.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import app.binding.RelativeTextBinding;

import app.click.ActionClickListener;
import app.click.SecondaryClickListener;

import kotlin.Pair;

import com.warptime.tiktokfilter.timewarpscan.R;

import ui.player.BaseBottomSheetFragment;

public final class UnlockFeatureDialog extends BaseBottomSheetFragment {
    public static final int DEFAULT_VALUE = 0;
    public UnlockFeatureDialog.Listener listener;


    public static final UnlockFeatureDialog newInstance(Object featureId) {
        UnlockFeatureDialog unlockFeatureDialog = new UnlockFeatureDialog();
        // The key "feature" must match the one read in onInitialize, where an Integer is treated
        // as a string resource id rather than a number to print.
        unlockFeatureDialog.setArguments(BundleKt.bundleOf(new Pair<>("feature", featureId)));
        return unlockFeatureDialog;
    }

    @Override
    public ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_unlock_for_free, null, false);
        // Seven lookups are nested in layout order from btnBecomeVip to tvUn; the first one that
        // returns null ends the chain with the throw below that names its id.
        RelativeLayout findChildViewById = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.btnBecomeVip);
        if (findChildViewById != null) {
            ImageView findChildViewById2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (findChildViewById2 != null) {
                LinearLayout findChildViewById3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lnFeature);
                if (findChildViewById3 != null) {
                    TextView findChildViewById4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBecomeVip);
                    if (findChildViewById4 != null) {
                        TextView findChildViewById5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvInputFeature);
                        if (findChildViewById5 != null) {
                            TextView findChildViewById6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                            if (findChildViewById6 != null) {
                                TextView findChildViewById7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvUn);
                                if (findChildViewById7 != null) {
                                    // The root is cast to ConstraintLayout and passed first,
                                    // followed by the views in lookup order.
                                    return new RelativeTextBinding((ConstraintLayout) inflate, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvUn)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvTitle)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvInputFeature)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvBecomeVip)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.lnFeature)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btnClose)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.btnBecomeVip)));
    }

    @Override
    public void onSetup() {
        ((RelativeTextBinding) getBinding()).relativeLayout.setOnClickListener(new ActionClickListener(this, 7));
        ((RelativeTextBinding) getBinding()).imageView.setOnClickListener(new SecondaryClickListener(this, 6));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (UnlockFeatureDialog.Listener) context;
        } catch (Exception unused) {
            // fall back to the parent fragment as listener
            try {
                // A dialog not nested in a fragment gets null from getParentFragment(); casting
                // null does not throw, so listener becomes null. A parent that does not implement
                // Listener throws here, and that exception is ignored.
                listener = (UnlockFeatureDialog.Listener) getParentFragment();
            } catch (Exception unused2) {
            }
        }
    }

    public interface Listener {
        void onUnlockClicked();
    }

    @Override
    public void onInitialize(Bundle arguments2) {
        // Reads the fragment's own arguments, not the parameter, so it sees exactly what
        // newInstance set; with no arguments or no feature value the text view is left untouched.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Object value = arguments.get("feature");
            if (value != null) {
                Object valueInteger = value;
                // a string resource id is resolved to its text
                if (value instanceof Integer) {
                    // For example, an R.string id resolves to its localized text, while a String
                    // such as "Slow motion" passes through unchanged; either one is then formatted
                    // into feature_x.
                    valueInteger = getString(((Number) value).intValue());
                }
                TextView textView = ((RelativeTextBinding) getBinding()).textView;
                // Made visible only when a feature value exists.
                textView.setVisibility(View.VISIBLE);
                ((RelativeTextBinding) getBinding()).textView.setText(getString(R.string.feature_x, new Object[]{valueInteger}));
            }
        }
    }
}
