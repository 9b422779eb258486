/*
 * Sets up dependency injection for a bottom sheet fragment: attaching wraps the host context once,
 * then injects the fragment through a component that is created on first request. getContext and
 * onGetLayoutInflater hand out component-aware wrappers instead of the raw host context, and the
 * view-model factory is routed through the fragment's component. The injector is reached by
 * casting the component to FragmentInjector, and the fragment itself is cast to
 * AddTextDialogFragment.
 */
package app.audiosearch.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Base bottom sheet that wraps its context for the component and injects
 * {@link AddTextDialogFragment} through {@link FragmentInjector}.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  
    public ContextWrapper contextWrapper;
    /**
     * When set, getContext skips its null check and goes on to build or return the wrapper even
     * with no attached context.
     */
    public boolean disableGetContext;
    /**
     * Volatile so that the double-checked lock in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

  
    public final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to a single run.
   */
  public boolean injected = false;

  /**
   * Returns null while no context is attached; otherwise the same wrapper every time.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Creates the wrapper at most once, from the context attached at that time; later calls keep the
   * first wrapper.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Injects this fragment through the generated component, only once.
   */
  public void inject() {
        if (injected) {
          return;
        }
        injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment((AddTextDialogFragment)(this));
  }

  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    {
          ContextWrapper tempContextWrapper = contextWrapper;
          // A repeat attach is allowed only if the existing wrapper belongs to this same activity;
          // otherwise the check throws.
          Preconditions.checkState(
                  tempContextWrapper == null || FragmentComponentManager.findActivity(tempContextWrapper) == activity,
                  "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
          );
    }


      initContextWrapper();
      inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new component wrapper around the inflater on every call, unlike the cached one in
    // getContext, so views inflated by this fragment see the component too.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips synchronisation once the manager exists, and
    // the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
