/*
 * Zero-argument Kotlin function (arity 0 via super(0)) that returns the ViewModelProvider.Factory
 * for a lazily created view model. It asks the owner produced by ownerProducer for its default
 * factory and uses the fragment's own default factory when that is not possible. It is used
 * together with OwnerStoreProvider and the same producer, so the view model's store and its
 * factory come from one owner.
 */
package app.sticker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public OwnerFactoryProvider(final Function0 ownerProducer, final Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The producer runs on each invoke, so the owner is looked up again every time a factory
        // is needed.
        final Object owner = this.ownerProducer.invoke();
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        // Covers both fallback cases. The owner may not implement
        // HasDefaultViewModelProviderFactory: a plain ViewModelStoreOwner gives factoryOwner null,
        // and the fragment's factory is used. Or the owner may return a null factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
