/*
 * Hilt base for binding fragments that inject through the TextStyleFragmentListener component
 * interface, calling onFragmentBound. onAttach wraps the host context once, checks that a reattach
 * keeps the same activity, and injects once. A FragmentComponentManager is created lazily under a
 * lock. Afterwards getContext, the layout inflater and the view-model factory all supply
 * Hilt-aware objects.
 */
package app.textedit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.player.BaseBindingFragment;

public abstract class HiltTextStyleFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
   /**
    * Lazily created by ensureContextWrapper and then reused; its activity is compared with any
    * later host.
    */
   public ContextWrapper contextWrapper;
   public boolean contextInjected;
   /**
    * volatile makes the lazily built manager visible to threads that read it outside the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set on the first inject call so the component is asked only once.
    */
   public boolean injected = false;

   @Override
   public Context getContext() {
      // Before attach, this returns null.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      // With a context available, the wrapper is created if needed and returned.
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Double-checked so only one manager is ever assigned.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      boolean sameActivity = true;
      super.onAttach(activity);
      // The first attach has a null wrapper and passes; a different activity on reattach fails the
      // check.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameActivity = false;
      }

      // checkState fails with this message when sameActivity is false.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt wraps the superclass default factory, which handles view models Hilt does not supply.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Must wrap super.getContext(); the overridden getContext calls this method and would
         // loop.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }

   public void inject() {
      // Both attach callbacks lead here, and onAttach(Context) may call onAttach(Activity) too, so
      // the flag keeps injection to one call. The cast requires this to be a TextStyleFragment.
      if (!this.injected) {
         this.injected = true;
         ((TextStyleFragmentListener) this.generatedComponent()).onFragmentBound((TextStyleFragment) this);
      }

   }

   @Override
   public void onAttach(Context context) {
      // super runs first so the host context exists for wrapping.
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get the Hilt component context through this wrapper.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
