package app.camera.handlers;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factories.HiltViewModelFactory;

import ui.player.BaseActivity;

import viewbinding.ViewBinding;

/**
 * Base activity that sets up injection and a Hilt view model factory before subclasses use their
 * fields.
 */
public abstract class InjectableActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection happens before the activity's onCreate body
        // runs.
        addOnContextAvailableListener(new InjectContextListener((InjectableActivity) this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile so other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
