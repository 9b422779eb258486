/*
 * Base fragment that sets up injection for SearchAudioFragment. Both onAttach variants build a
 * context wrapper and then inject once, guarded by fragmentInjected. getContext hands out that
 * wrapper instead of the plain context, and onGetLayoutInflater wraps the inflater's context too,
 * so inflated views also see the component. The component comes from a single
 * FragmentComponentManager created on first use under componentLock.
 */
package app.audiosearch.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.player.BaseBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Written only once, under componentLock; volatile lets the unlocked null check see a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean fragmentInjected = false;
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the existing wrapper
     * even after the fragment's own context is null; when false, getContext returns null in that
     * case.
     */
    public boolean contextInitialized;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built only once, so later attaches reuse the first wrapper; this is why
        // onAttach(Activity) checks that the host has not changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Detached and the flag false: behaves like a plain fragment and reports no context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if a wrapper from an earlier attach belongs to a different activity, which means
        // the fragment instance was attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    public void injectFragment() {
        // Set before inject, so a repeated attach on the same instance never injects twice.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((SearchAudioFragmentInjector) generatedComponent()).inject((SearchAudioFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built on each call, separate from contextWrapper; it wraps the
        // inflater's own context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
