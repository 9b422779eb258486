package app.core;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import databinding.ActivityGalleryBinding;
import prefs.SharedPrefs;
import com.torvozo.studio.p30_time_warp.feature.gallery.GalleryActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback object for several screens' observers; type picks the branch, and target must be
 * the class that branch casts to, or a ClassCastException follows.
 */
public final class ResultHandler implements Observer<Object> {

    public final int type;
    public final Object target;

    public ResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object p0) {
        // Type 9 (and any other value) reaches the gallery branch.
        switch (type) {
            default:
                final GalleryActivity galleryActivity = (GalleryActivity) target;
                final Boolean showVip = (Boolean) p0;
                int INITIAL_VALUE = GalleryActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");

                final SharedPrefs sharedPref = galleryActivity.sharedPref;
                if (sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                // For premium users this observer changes nothing.
                if (!sharedPref.isPremium()) {
                    Intrinsics.checkNotNullExpressionValue(showVip, "it");
                    if (showVip) {
                        RelativeLayout relativeLayout = ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutVip;
                        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutVip");
                        relativeLayout.setVisibility(View.VISIBLE);
                        galleryActivity.getViewModel().isVip.setValue(Boolean.TRUE);
                    } else if (Intrinsics.areEqual(galleryActivity.getViewModel().isVip.getValue(), Boolean.TRUE)) {
                        View view = ((ActivityGalleryBinding) galleryActivity.getBinding()).layoutVip;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.layoutVip");
                        // 8 is View.GONE, so the layout also gives up its space.
                        view.setVisibility(8);
                    }
                }
                return;
        }
    }
}
