/*
 * Kotlin two-argument function that takes a TextStyle.Shadow and a numeric index, stores the
 * shadow in the page view model's pageData and then sets the same Shadow on segmentInfo, returning
 * Unit.
 */
package app.textedit;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

import java.util.Objects;

import app.overlay.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShadowChangedLambda extends Lambda implements Function2 {
    public final FontEditFragment outer;

    public ShadowChangedLambda(FontEditFragment outer) {
        super(2);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object shadowOpt, Object index) {
        // A null shadow passes this cast and is stored as is, while a wrong type throws
        // ClassCastException.
        TextStyle.Shadow shadowOpt1 = (TextStyle.Shadow) shadowOpt;
        ((Number) index).intValue();

        final int DEFAULT_INDEX = FontEditFragment.DEFAULT_INDEX;
        {
            PageViewModel pageViewModel = outer.getPageViewModel();
            Objects.requireNonNull(pageViewModel);
            pageViewModel.pageData.shadow = shadowOpt1;

            pageViewModel.segmentInfo.setValue(shadowOpt1);

            return Unit.INSTANCE;
        }
    }
}
