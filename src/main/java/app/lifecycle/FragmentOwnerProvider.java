/*
 * Supplies a fragment's parent fragment on demand, for use as an owner producer;
 * requireParentFragment throws if there is no parent fragment.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment $ownerProducer;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.$ownerProducer = fragment;
    }

    @Override
    public Object invoke() {
        return this.$ownerProducer.requireParentFragment();
    }
}
