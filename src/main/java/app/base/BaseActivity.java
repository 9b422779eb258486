/*
 * Wires an activity into Hilt's dependency injection: the constructor registers a listener that
 * injects once a context exists, and generatedComponent lazily builds the activity component that
 * the listener and the view-model factory rely on.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity<T extends ViewBinding> extends ui.player.BaseActivity<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by MainActivityInjector before it injects, so injection runs only once.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new MainActivityInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
