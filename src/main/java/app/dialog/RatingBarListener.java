/*
 * Reacts to rating changes in RateDialog: a rating of 4 or more opens app rating through
 * RateHelper and dismisses the dialog, and anything lower is kept in the dialog's rating field.
 */
package app.dialog;

import android.content.Context;
import android.widget.RatingBar;

import app.binding.FragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import rate.RateHelper;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    public RatingBarListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float value, boolean fromUser) {
        RateDialog dialog = this.dialog;
        int code = RateDialog.requestCode;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // For example, 4.0 or 4.5 rates and dismisses, while 3.5 is stored. fromUser is not
        // checked, so changes set from code count too.
        if (value >= 4.0F) {
            Context context = ((FragmentBinding) dialog.getBinding()).rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            RateHelper.rateApp(context);
            dialog.dismiss();
        } else {
            dialog.rating = value;
        }

    }
}
