/*
 * Base bottom-sheet fragment that supplies a Hilt component and field injection. On attach it
 * wraps the host context with FragmentComponentManager, builds the component lazily through
 * generatedComponent, and injects once through RateDialogInjector. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views and view models see the component.
 * The wrapper is created once and reused, and the injected flag limits injection to a single run
 * even when both onAttach overloads fire.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.player.BaseBottomSheetFragment;

import androidx.viewbinding.ViewBinding;

public abstract class HiltDialogFragment<T extends ViewBinding> extends BaseBottomSheetFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeContext from the base context and returned by getContext from then
     * on.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context together with the wrapper; while it is false, getContext returns
     * null when the fragment has no base context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null; unless the fix flag is disabled, this returns
        // null instead of building a wrapper around no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        // The guard keeps the first wrapper, so later calls after a re-attach reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the same activity; a second attach with a different
        // activity fails this check with an IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectDialog();
    }

    public void injectDialog() {
        // The flag is set before injecting, so repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            ((RateDialogInjector) generatedComponent()).inject((RateDialog) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Wraps the base factory so that view models get their dependencies from the
            // component.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is built on a wrapped context, so views inflated by this fragment see the
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the inner check stops two threads from creating two managers.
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
