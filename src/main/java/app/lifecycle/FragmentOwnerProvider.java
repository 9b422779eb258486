package app.lifecycle;

import androidx.fragment.app.Fragment;

import mf.g_2;

/**
 * Producer that yields the owner object taken from the wrapped fragment.
 */
public final class FragmentOwnerProvider extends g_2 implements lf.a_2 {
    public final Fragment $ownerProducer;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$ownerProducer = fragment;
    }

    @Override
    public Object c() {
        return this.$ownerProducer.J0();
    }
}
