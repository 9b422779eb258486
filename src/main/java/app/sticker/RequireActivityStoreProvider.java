/*
 * Zero-argument Kotlin function that gets a ViewModelStore by passing the fragment, plus a label
 * naming the expected source, to ViewModelStoreUtils.requireViewModelStore.
 */
package app.sticker;

import androidx.fragment.app.Fragment;

import app.audio.ui.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public RequireActivityStoreProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
