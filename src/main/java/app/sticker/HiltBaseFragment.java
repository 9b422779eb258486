/*
 * Adds Hilt injection to a BaseFragment by hand. It lazily builds a FragmentComponentManager,
 * wraps the fragment's context and layout inflater in Hilt context wrappers, and hands the
 * fragment to the generated component once on attach. onAttach checks the activity, creates the
 * wrapper and then calls inject. Afterwards getContext and onGetLayoutInflater return wrapped
 * objects, and getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's fragment
 * factory.
 */
package app.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ui.player.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * The field is volatile so the double-checked locking in generatedComponent shows other
     * threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * When this is set, getContext skips the detached check and returns the wrapper anyway.
     */
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
       // The unlocked test skips the lock once the manager exists. The second test inside the lock
       // stops two threads that both saw null from each building a manager.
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
        // Returns null while the fragment is not attached.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Creates the wrapper only once.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built from the base context present at the first call. It is then
            // kept for all later calls, because nothing shown resets it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * The injected flag stops a second attach from injecting again. This only works when the
     * subclass is VideoEditFragment and the component implements VideoEditListener;
     * otherwise the casts throw.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            final VideoEditListener generatedComponent = (VideoEditListener) generatedComponent();
            VideoEditFragment fragment = (VideoEditFragment) this;
            generatedComponent.setFragmentListener(fragment);
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment with no wrapper yet passes this check. On a re-attach it passes only if the
        // wrapper was built from this same activity; otherwise checkState throws with the message
        // below.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    /**
     * Unlike the Activity overload, this one does not check that the activity matches an earlier
     * attach before it wraps and injects.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives views inflated for this fragment a context tied to the
        // fragment's Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
