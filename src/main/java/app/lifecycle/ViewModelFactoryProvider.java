package app.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import mf.g_2;

/**
 * Supplies the factory used to build a view model, preferring the owner's own default factory over
 * the fragment's.
 */
public final class ViewModelFactoryProvider extends g_2 implements lf.a_2 {
    public final lf.a_2 $ownerProducer;
    public final Fragment $this_createViewModel;

    public ViewModelFactoryProvider(lf.a_2 ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_createViewModel = fragment;
    }

    @Override
    public Object c() {
        Object owner = this.$ownerProducer.c();
        // Owners without a default factory fall through to null so the fragment's factory is used
        // instead.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasFactory != null ? hasFactory.getDefaultViewModelProviderFactory() : null;
        // Also covers an owner that does implement the interface but returns null.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_createViewModel.getDefaultViewModelProviderFactory();
        }
        mf.f_2.f(defaultViewModelProviderFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
