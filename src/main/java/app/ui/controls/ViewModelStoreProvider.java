/*
 * A no-argument lambda that, when invoked, returns the view model store ViewModelStoreUtils gives
 * for the stored fragment; TimerFragment uses it as the store source for its lazy view model.
 */
package app.ui.controls;

import androidx.fragment.app.Fragment;

import app.audio.ui.ViewModelStoreUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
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
