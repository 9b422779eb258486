package app.textedit;

import android.widget.CompoundButton;

import com.torvozo.studio.p30_time_warp.feature.edit.ui.pagertooltext.viewmodel.PageViewModel;

/**
 * Listener for a toggle's checked state: stores the state as the text style's
 * italic flag and publishes it through the muted value of the view model.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The TextStyleFragment associated with this ToggleListener.
     */
    public final TextStyleFragment fragment;

    // Constructor to initialize the listener with the TextStyleFragment.
    public ToggleListener(TextStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextStyleFragment self = this.fragment;
        int i = TextStyleFragment.START_INDEX;
        PageViewModel viewModel = self.getViewModel();
        // The style data is updated before publishing, so observers reading pageData see the new
        // italic flag.
        viewModel.pageData.italic = isChecked;
        // The same checked state is published through isMuted.
        viewModel.isMuted.setValue(Boolean.valueOf(isChecked));
    }
}
