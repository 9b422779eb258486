package app.textedit;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

import app.binding.FragmentEditColorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.overlay.TextStyle;

/**
 * Two-value callback: checks the binding's toggle if it is not checked yet, sets the
 * text style's bold flag, stores the first value as text color and the second as
 * horizontal offset, and publishes the first value through the view model.
 */
public final class EndRangeUpdater extends Lambda implements Function2 {

    /**
     * The TextStyleFragment associated with this EndRangeUpdater.
     */
    public final TextStyleFragment fragment;

    public EndRangeUpdater(TextStyleFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = ((Number) obj).intValue();
        int i2 = ((Number) obj2).intValue();
        TextStyleFragment self = this.fragment;
        // Any listener on the toggle runs inside setChecked, before the assignments below; it is
        // skipped when already checked, so no repeat callback.
        if (!((FragmentEditColorBinding) self.getBinding()).switchBackground.isChecked()) {
            ((FragmentEditColorBinding) this.fragment.getBinding()).switchBackground.setChecked(true);
        }
        TextStyleFragment textStyleFragment = this.fragment;
        PageViewModel viewModel = textStyleFragment.getViewModel();
        TextStyle pageData = viewModel.pageData;
        // bold is set true here whatever the toggle's listener did.
        pageData.bold = true;
        pageData.textColor = i;
        pageData.offsetX = i2;
        // Only the first value is published, through speedValue; offsetX is not.
        viewModel.speedValue.setValue(i);
        return Unit.INSTANCE;
    }
}
