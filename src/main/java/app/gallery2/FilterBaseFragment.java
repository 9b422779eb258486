/*
 * Hilt-style base for a binding fragment. It lazily creates one FragmentComponentManager, wraps
 * the base context so getContext and the layout inflater resolve through the component, and
 * injects the fragment on its first attach only. Each onAttach overload ensures the wrapper exists
 * and then injects. injectIfNeeded casts this to VideoFragment, so only VideoFragment instances
 * can use this base.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.player.BaseBindingFragment;

public abstract class FilterBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    public boolean hiltContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field makes the unlocked read safe to trust once it is set, and the
        // re-check under componentLock keeps concurrent callers from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context, and unless hiltContext is true, null is returned instead of
        // wrapping a null context.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    public final void ensureContextWrapper() {
        // Created once; later attaches reuse the first wrapper, which is why onAttach(Activity)
        // compares its activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContext = false;
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set first, so a failed cast or inject is never attempted again on a
            // later attach.
            injected = true;
            FilterInjector injector = ((FilterInjector) generatedComponent());

            injector.inject((VideoFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes with no wrapper yet; any later one must come from the same
        // activity the wrapper holds.
        Preconditions.checkState(
                (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment view-model factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater on each call, so inflated views see the
        // component-aware context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }
}
