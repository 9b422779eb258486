package app.audiosearch.tasks;

import androidx.fragment.app.Fragment;

import app.audio.ui.FragmentUtils;

import functions.Function0;

import jvm.Lambda;

/**
 * Supplies the activity's default view model factory, pairing with the activity store provider.
 */
public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return FragmentUtils.getActivityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
