/*
 * Kotlin one-argument function used as a font-selection callback: it casts its argument to a
 * String font path, writes it into the page view model's pageData.fontPath, then sets it on
 * fontValue and returns Unit.
 */
package app.textedit;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontSelectedLambda extends Lambda implements Function1 {
    public final FontEditFragment outer;

    public FontSelectedLambda(FontEditFragment outer) {
        super(1);
        this.outer = outer;
    }

    @Override
    public Object invoke(Object obj) {
        String font = (String) obj;

        final int DEFAULT_INDEX = FontEditFragment.DEFAULT_INDEX;
        {
            PageViewModel pageViewModel = outer.getPageViewModel();
            // A null view model fails here, before either write.
            Objects.requireNonNull(pageViewModel);
            pageViewModel.pageData.fontPath = font;
            pageViewModel.fontValue.setValue(font);


            return Unit.INSTANCE;
        }
    }
}
