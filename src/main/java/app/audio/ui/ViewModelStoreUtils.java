/*
 * Returns the ViewModelStore of the fragment's host activity. requireActivity throws
 * IllegalStateException when the fragment is detached, and errorMessage labels the value in the
 * null-check error.
 */
package app.audio.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreUtils {

    public static ViewModelStore requireViewModelStore(Fragment fragment, String errorMessage) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, errorMessage);
        return viewModelStore;
    }
}
