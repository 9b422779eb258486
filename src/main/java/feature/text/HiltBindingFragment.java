/*
 * Base for view-binding fragments that take part in Hilt injection. On attach it wraps the host
 * context in a component context, lazily builds the FragmentComponentManager, and injects once
 * through the component cast to FragmentInjector. The same wrapped context backs getContext and
 * the layout inflater. The view-model factory is also wrapped, so Hilt-provided view models
 * resolve.
 */
package feature.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.player.BaseBindingFragment;



public abstract class HiltBindingFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built once from the base context and then reused; an attach to a different activity is
     * rejected rather than replacing it.
     */
    public ContextWrapper componentContext;
    public boolean componentAdded;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Limits injection to a single run. AndroidX's onAttach(Context) also calls onAttach(Activity)
     * when the fragment is hosted by an activity, so both overloads reach inject().
     */
    public boolean injectedFlag = false;

    @Override
    public Context getContext() {
        // Returns null while the fragment has no base context.
        if (super.getContext() == null && !this.componentAdded) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Only a TextEditFragment subclass passes the cast; any other subclass throws
     * ClassCastException on its first attach.
     */
    public void inject() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((FragmentInjector) generatedComponent() ).injectFragment((TextEditFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Throws IllegalStateException when the existing wrapper belongs to a different activity,
        // which happens if the fragment instance is kept across activity recreation.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that carries the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field yields a single manager even if several
        // threads ask at once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
