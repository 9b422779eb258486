/*
 * Bottom-sheet base that gives an AudioVolumeFragment a Hilt fragment component. The component
 * manager is created lazily and shared by every caller of generatedComponent. Attaching builds the
 * context wrapper and then runs a single injection through FragmentInjector. getContext, the
 * layout inflater and the default view model factory all go through that component-aware wrapper
 * or Hilt's factory.
 */
package app.volume;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.player.BaseBottomSheetFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    /**
     * Volatile is required by the double-checked initialization below; without it another thread
     * could see a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hiltContext;
    /**
     * Set before the inject call, so any later onAttach, including a re-attach, skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // When not attached and the Hilt flag is false this yields null; otherwise it lazily
        // initializes and returns the wrapped context.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        // Runs only on the first call; later calls reuse the wrapper and the hiltContext value
        // read at that time.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Re-attaching to another activity than the one behind the existing wrapper throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    public void injectOnce() {
        // The flag prevents double injection when both attach overloads fire. The cast needs the
        // runtime type to be AudioVolumeFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((AudioVolumeFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained through the default factory are created by Hilt's wrapper around
        // the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext must precede injectOnce so the component sees the wrapped context.
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets inflated views resolve dependencies from this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
