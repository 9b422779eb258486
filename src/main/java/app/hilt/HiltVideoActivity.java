/*
 * Base for BaseActivity screens that sets up Hilt. Its constructor registers the one-time
 * injection listener, generatedComponent builds the activity component on first use, and
 * ViewModels are created through Hilt's activity factory layered over the default one.
 */
package app.hilt;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.player.BaseActivity;

public abstract class HiltVideoActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by VideoActivityContextListener so that injection runs at most once.
     */
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltVideoActivity() {
        addOnContextAvailableListener(new VideoActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again under it, so at most one manager is created per
        // instance.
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
