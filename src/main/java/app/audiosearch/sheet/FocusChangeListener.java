package app.audiosearch.sheet;

import android.view.View;

import app.binding.EditTextBinding;

/**
 * Moves the pager of the {@link AddTextDialogFragment} back to its first page when the view gains focus.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final AddTextDialogFragment fragment;

    public FocusChangeListener(AddTextDialogFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Loss of focus is ignored; only gaining focus resets the pager to page 0.
        AddTextDialogFragment fragment = this.fragment;
        AddTextDialogFragment.Companion companion = AddTextDialogFragment.Companion;
        if (hasFocus) {
            EditTextBinding editTextBinding = fragment.binding;
            editTextBinding.viewPager.setCurrentItem(0);
        }
    }
}
