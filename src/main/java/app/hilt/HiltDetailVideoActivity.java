/*
 * Base for BaseVideoPlayerActivity screens that sets up Hilt. Its constructor registers a context
 * listener that injects members once, generatedComponent creates the Hilt activity component
 * lazily, and ViewModels are created through Hilt's activity factory wrapped around the default
 * one.
 */
package app.hilt;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.player.BaseVideoPlayerActivity;

public abstract class HiltDetailVideoActivity<T extends ViewBinding> extends BaseVideoPlayerActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by DetailVideoContextListener so injection runs only once per instance.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltDetailVideoActivity() {
        addOnContextAvailableListener(new DetailVideoContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
