package app.textedit;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.overlay.TextStyle;

/**
 * Two-value callback: clears the text style's gradient, stores the first value as
 * background color and the second as rotation, and publishes the first value
 * through the view model.
 */
public final class StartRangeUpdater extends Lambda implements Function2 {

    /**
     * The TextStyleFragment associated with this StartRangeUpdater.
     */
    public final TextStyleFragment fragment;

    // Constructor to initialize the updater with the TextStyleFragment.
    public StartRangeUpdater(TextStyleFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object startColor, Object endColor) {
        // Both values arrive boxed as Number and are truncated to int; the first is the background
        // color, the second becomes rotation.
        int startColorResolved = ((Number) startColor).intValue();
        int endColorResolved = ((Number) endColor).intValue();
        TextStyleFragment self = this.fragment;
        int startIndex = TextStyleFragment.START_INDEX;
        PageViewModel viewModel = self.getViewModel();
        TextStyle pageData = viewModel.pageData;
        // The gradient is cleared so the style holds a solid background color only.
        pageData.gradient = null;
        pageData.backgroundColor = startColorResolved;
        pageData.rotation = endColorResolved;
        // Only the first value is published, through endValue; rotation is not.
        viewModel.endValue.setValue(startColorResolved);
        // Returns Unit because this is a Kotlin Function2.
        return Unit.INSTANCE;
    }
}
