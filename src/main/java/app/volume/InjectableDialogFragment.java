/*
 * Base bottom-sheet fragment that connects a VideoVolumeDialog to Hilt. It lazily builds one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so lookups reach
 * that component. On attach, it creates the context wrapper first and then injects the dialog
 * through VolumeComponent. It also routes the default view model factory through Hilt, which is
 * the factory the dialog's view model delegate ends up using.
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

public abstract class InjectableDialogFragment<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hiltContext;
    /**
     * Guards injectOnce; stays true for the fragment's lifetime, so a later re-attach does not
     * inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock ensures at most one manager is created even when
        // threads race on first access.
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
        // Returns null while detached unless hiltContext was set at first init, in which case the
        // wrapper is returned even with no base context.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    public final void initContext() {
        // The wrapper and the hiltContext flag are computed once and kept across detach and
        // re-attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A retained fragment re-attached to a different activity fails here with
        // IllegalStateException; the first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    public void injectOnce() {
        // Both onAttach overloads can run for one attach, so this flag makes injection happen only
        // the first time. The cast requires this instance to be a VideoVolumeDialog.
        if (!this.injected) {
            this.injected = true;
            ((VolumeComponent) this.generatedComponent()).inject((VideoVolumeDialog) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so view models requested through this fragment are built by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper must exist before injection, since the component is reached through
        // this fragment.
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater see the component-aware context instead of the plain
        // host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
