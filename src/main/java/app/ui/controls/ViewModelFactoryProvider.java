package app.ui.controls;

import androidx.fragment.app.Fragment;

import app.audio.ui.FragmentUtils;
import functions.Producer;
import runtime.ArityLambda;

/**
 * Supplies the activity's default factory, matching the activity-scoped store used for the same
 * view model.
 */
public final class ViewModelFactoryProvider extends ArityLambda implements Producer {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object produce() {
        return FragmentUtils.requireDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
