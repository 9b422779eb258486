package app.textedit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelProvider.Factory for a view-model lazy. If the owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used; if it does not, or returns
 * null, the fragment's own factory is used instead. With EditTimeTextFragment as the owner, both
 * paths give that fragment's Hilt-wrapped factory.
 */
public final class ViewModelFactoryProducer extends Lambda implements Function0 {
   public final Function0 ownerProducer;
   public final Fragment fragment;

   @Override
   public Object invoke() {
      // The owner is fetched on each invoke, not cached.
      Object owner = this.ownerProducer.invoke();
      ViewModelProvider.Factory factory = null;
      Object factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = owner;
      } else {
         factoryOwner = null;
      }

      HasDefaultViewModelProviderFactory hasFactory = (HasDefaultViewModelProviderFactory) factoryOwner;
      if (hasFactory != null) {
         factory = hasFactory.getDefaultViewModelProviderFactory();
      }

      if (factory == null) {
         // Fallback for owners without a default factory or whose factory was null.
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      return factory;
   }

   public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.fragment = fragment;
   }
}
