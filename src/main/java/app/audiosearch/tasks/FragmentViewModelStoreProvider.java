/*
 * Returns the view-model store that ViewModelStoreUtils resolves for the fragment.
 * SearchAudioFragment hands it to createViewModelLazy, so the store decides which owner keeps the
 * view model, and it is only read on first access.
 */
package app.audiosearch.tasks;

import androidx.fragment.app.Fragment;

import app.audio.ui.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
