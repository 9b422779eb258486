/*
 * Supplies the view model factory when a lazy view model holder is first read. invoke passes the
 * fragment and a fixed message string to FragmentUtils.requireDefaultViewModelFactory. The
 * constructor's super(0) marks the lambda as taking no arguments, matching Function0.
 */
package app.ui.controls;

import androidx.fragment.app.Fragment;

import app.audio.ui.FragmentUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the host activity's default view model factory. */
public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.requireDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
