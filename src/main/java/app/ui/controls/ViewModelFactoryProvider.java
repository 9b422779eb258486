/*
 * A no-argument lambda that, when invoked, returns the default view model factory FragmentUtils
 * gives for the stored fragment; TimerFragment uses it as the factory source for its lazy view
 * model.
 */
package app.ui.controls;

import androidx.fragment.app.Fragment;

import app.audio.ui.FragmentUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.requireDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
