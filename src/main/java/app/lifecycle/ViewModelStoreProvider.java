package app.lifecycle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import mf.g_2;

/**
 * Lazy supplier of the ViewModelStore of whatever owner the wrapped producer returns; the owner is
 * resolved on every call, not cached.
 */
public final class ViewModelStoreProvider extends g_2 implements lf.a_2 {
    public final lf.a_2 $ownerProducer;

    public ViewModelStoreProvider(lf.a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public Object c() {
        // The producer's result must be a ViewModelStoreOwner, or this cast throws.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.c()).getViewModelStore();
        mf.f_2.f(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
