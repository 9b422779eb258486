/*
 * Zero-argument Kotlin function that gets a view-model factory by passing the fragment, plus a
 * label naming the expected source, to FragmentUtils.requireDefaultViewModelFactory.
 */
package app.sticker;

import androidx.fragment.app.Fragment;

import app.audio.ui.FragmentUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public RequireActivityFactoryProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return FragmentUtils.requireDefaultViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
