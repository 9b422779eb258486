/*
 * Base for effect screens that sets up Hilt in the activity. The constructor registers the
 * injection listener. The default view model factory is wrapped by Hilt's activity factory. The
 * component manager is created on first request and reused after that.
 */
package app.effect.ui;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.player.BaseStateActivity;

public abstract class BaseEffectActivity<T extends ViewBinding> extends BaseStateActivity<T> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityInjectionListener so injection runs only once per instance.
     */
    public boolean injected = false;
    public BaseEffectActivity() {
        super();
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a separate manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

}
