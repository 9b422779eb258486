/*
 * Hilt plumbing for AudioDetailFragment, built like InjectableAudioFragmentBase. It has a lazily
 * created FragmentComponentManager, a wrapped context and inflater, and Hilt's view model factory.
 * On attach the fragment is injected once through the component cast to FragmentInjector. The cast
 * in injectOnce requires the subclass to be AudioDetailFragment.
 */
package app.audio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ui.player.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean hasActivityContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        // null is returned only when there is no base context and hasActivityContext is false;
        // otherwise the wrapper is created if needed and returned, even after detach.
        if (super.getContext() == null && !hasActivityContext) {
            return null;
        }
        attachContextWrapper();
        return contextWrapper;
    }

    public final void attachContextWrapper() {
        // The wrapper is built once, from the first attached context, and hasActivityContext
        // records the context-fix flag for that same context.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an existing wrapper belongs to another activity, since
        // the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectOnce() {
        // The flag stops a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectAudioDetailFragment((AudioDetailFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater lets inflated views reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field is read again under componentLock, so
            // threads that race here create one manager between them.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
