/*
 * Function returning the fragment given at construction; it serves as the owner for view model
 * store and factory lookups.
 */
package app.volume;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentProducer extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }

    public OwnerFragmentProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
