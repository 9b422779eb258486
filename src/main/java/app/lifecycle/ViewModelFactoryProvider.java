/*
 * Resolves the ViewModel factory for a fragment from an owner supplied on demand.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;
    public final Fragment $this_createViewModel;

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_createViewModel = fragment;
    }

    @Override
    public Object invoke() {
        // The owner producer is called on each invoke. If the owner offers a default factory, that
        // factory is used; otherwise the fragment's own default factory is used, so an owner
        // without one still yields a factory.
        Object owner = this.$ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasFactory != null ? hasFactory.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_createViewModel.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
