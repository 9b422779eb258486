/*
 * Base fragment that plugs a Hilt fragment component into a view-binding fragment. Attaching
 * builds a context wrapper once, checks that a reattachment comes from the same activity, and runs
 * injection a single time. getContext, the layout inflater and the default ViewModel factory are
 * all routed through Hilt's wrappers. The component manager is created lazily, under a lock, on
 * first use.
 */
package app.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.player.BaseBindingFragment;

public abstract class InjectableFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public boolean componentAttached;
    /**
     * Declared volatile so the double-checked creation in generatedComponent shows other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injectionDone = false;

    @Override
    public Context getContext() {
        // Before attach, super's context is null, so this returns null unless an earlier
        // initComponentManager set componentAttached.
        if (super.getContext() == null && !componentAttached) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    public final void initComponentManager() {
        // The body runs only once; later calls keep the first wrapper even if the base context
        // changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag limits injection to one run per
        // instance.
        if (!injectionDone) {
            injectionDone = true;
            // The cast means the only supported subclass is TimerFragment.
            TimerFragmentHost injector = ((TimerFragmentHost) generatedComponent());
            injector.onFragmentAttached((TimerFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, meaning the fragment was
        // kept across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
