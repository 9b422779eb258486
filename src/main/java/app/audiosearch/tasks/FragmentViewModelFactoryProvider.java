/*
 * Returns the default view-model factory that FragmentUtils resolves for the fragment.
 * SearchAudioFragment passes it to createViewModelLazy, so the lookup happens only when the view
 * model is first read.
 */
package app.audiosearch.tasks;

import androidx.fragment.app.Fragment;

import app.audio.ui.FragmentUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return FragmentUtils.requireDefaultViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
