/*
 * Bottom-sheet rating prompt. createBinding looks up the later and rate buttons, the rating bar
 * and the thanks text in dialog_rate. onSetup wires the two buttons to click listeners and the bar
 * to RatingBarListener, which may rate the app and dismiss. Injection from HiltDialogFragment
 * fills prefs, and every dismissal, by any path, records in those preferences that rating was put
 * off and when.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.warptime.tiktokfilter.timewarpscan.R;

import app.binding.FragmentBinding;
import app.ui.controls.ActionClickListener3;
import app.ui.controls.ActionClickListener4;
import androidx.viewbinding.ViewBindings;

import prefs.SharedPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends HiltDialogFragment<FragmentBinding> {
    public static final int requestCode = 0;
    /**
     * Holds the last rating below 4 stored by RatingBarListener; it starts at 5.
     */
    public float rating = 5.0F;

    
    /**
     * Filled by injection and read through getPrefs.
     */
    public SharedPrefs prefs;

    @Override
    public FragmentBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        // id always holds the view currently being looked up, so the failure message at the end
        // names the first missing view.
        int id = R.id.btn_later;
        FrameLayout btnLater = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_later);
        if (btnLater != null) {
            id = R.id.btn_rate;
            FrameLayout btnRate = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btn_rate);
            if (btnRate != null) {
                id = R.id.rating_bar;
                AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_bar);
                if (ratingBar != null) {
                    id = R.id.tv_thanks;
                    AppCompatTextView tvThanks = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_thanks);
                    if (tvThanks != null) {
                        // Reached only when all four views exist; the root is cast to
                        // LinearLayoutCompat.
                        return new FragmentBinding((LinearLayoutCompat) rootView, btnLater, btnRate, ratingBar, tvThanks);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onSetup() {
        ((FragmentBinding) getBinding()).btnLater.setOnClickListener(new ActionClickListener4(this, 9));
        ((FragmentBinding) getBinding()).ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));
        ((FragmentBinding) getBinding()).btnRate.setOnClickListener(new ActionClickListener3(this, 6));
    }

    public final SharedPrefs getPrefs() {
        SharedPrefs sharedPref = this.prefs;
        if (sharedPref != null) {
            return sharedPref;
        } else {
            // An unset prefs field raises UninitializedPropertyAccessException; the throw null
            // after it is never reached and only ends the method without a return value.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs after the base dismissal; prefs must be injected by now, or getPrefs throws.
        SharedPrefs sharedPrefs = this.getPrefs();
        SharedPreferences sharedPref;
        Intrinsics.checkNotNullExpressionValue((sharedPref = sharedPrefs.preferences), "sharedPref");
        // Both values are written on each dismiss, including the one RatingBarListener triggers
        // after a high rating; apply writes them to disk in the background.
        sharedPref.edit().putBoolean("later_once", true).apply();
        Intrinsics.checkNotNullExpressionValue((sharedPref = sharedPrefs.preferences), "sharedPref");
        // Stores the dismissal time in epoch milliseconds.
        sharedPref.edit().putLong("time_later_to_rate", System.currentTimeMillis()).apply();
    }
}
