package app.ui.controls;

import androidx.fragment.app.Fragment;

import app.audio.ui.ViewModelStoreUtils;
import functions.Producer;
import runtime.ArityLambda;

/**
 * Supplies the activity's ViewModelStore so the lazy view model is shared across fragments.
 */
public final class ViewModelStoreProvider extends ArityLambda implements Producer {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object produce() {
        return ViewModelStoreUtils.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
