package app.textedit;

import android.widget.CompoundButton;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

/**
 * Listener for a toggle's checked state: stores the state as the text style's
 * bold flag and publishes it through the reversed value of the view model.
 */
public final class ReverseToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The TextStyleFragment whose view model is updated.
     */
    public final TextStyleFragment fragment;

    // Constructor to initialize the listener with the TextStyleFragment.
    public ReverseToggleListener(TextStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextStyleFragment self = this.fragment;
        int i = TextStyleFragment.START_INDEX;
        PageViewModel viewModel = self.getViewModel();
        // The style data is updated before publishing, so observers reading pageData see the new
        // bold flag.
        viewModel.pageData.bold = isChecked;
        // The same checked state is published through isReversed.
        viewModel.isReversed.setValue(Boolean.valueOf(isChecked));
    }
}
