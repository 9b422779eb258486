package app.audio.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

public final class ViewModelStoreUtils {

    /**
     * Uses the hosting activity's store, so view models obtained through it are shared with the
     * activity and its other fragments.
     */
    public static u0_2 requireViewModelStore(Fragment fragment, String errorMessage) {
        u0_2 viewModelStore = fragment.G0().getViewModelStore();
        mf.f_2.f(viewModelStore, errorMessage);
        return viewModelStore;
    }
}
