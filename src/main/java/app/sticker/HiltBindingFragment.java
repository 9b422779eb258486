/*
 * Gives BaseBindingFragment the same hand-written Hilt wiring: a lazily built
 * FragmentComponentManager, a Hilt context wrapper returned by getContext and used for the layout
 * inflater, and a Hilt ViewModel factory. Injection runs once on attach. It casts the generated
 * component to StickerFragmentCallback and passes this fragment, as a StickerFragment, to
 * onFragmentReady.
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

import ui.player.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * The field is volatile so the double-checked locking below shows other threads a completed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
       // The outer test avoids locking once the manager is built. The inner test stops two racing
       // threads from each creating a manager.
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
        // Returns null while the fragment is detached.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once from the base context at the first call and reused
        // afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a second attach does not inject again. The casts
            // throw ClassCastException unless this is a StickerFragment and the component
            // implements StickerFragmentCallback.
            injected = true;
            ((StickerFragmentCallback) generatedComponent()).onFragmentReady((StickerFragment) this);
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A re-attach passes only when the existing wrapper's activity is the one now passed in. A
        // first attach, with no wrapper, always passes.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    public void onAttach(Context context) {
        // This overload skips the same-activity check and goes straight to wrapping and injection.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
