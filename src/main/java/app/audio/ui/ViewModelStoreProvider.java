/*
 * Zero-argument Kotlin function that returns the host activity's ViewModelStore, so view models
 * created with it are shared with the activity; it throws when the fragment is detached.
 */
package app.audio.ui;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
