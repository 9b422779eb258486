/*
 * Supplies the view model store when a lazy view model holder is first read. invoke passes the
 * fragment and a fixed message string to ViewModelStoreUtils.requireViewModelStore. The
 * constructor's super(0) gives the lambda no parameters, matching Function0.
 */
package app.ui.controls;

import androidx.fragment.app.Fragment;

import app.audio.ui.ViewModelStoreUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the host activity's view model store. */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
