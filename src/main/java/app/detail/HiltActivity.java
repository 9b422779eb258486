/*
 * Base activity for the photo detail screen that lazily builds one ActivityComponentManager. Its
 * component serves both the Hilt ViewModel factory and, through the PhotoContextListener
 * registered in the constructor, a one-time injection of the PhotoActivity.
 */
package app.detail;

import androidx.lifecycle.ViewModelProvider;

import ui.player.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivity<T extends androidx.viewbinding.ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip componentLock, and the
        // second check keeps two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public HiltActivity() {
        // Injection waits until the context is available; the listener's cast requires this
        // activity to be a PhotoActivity.
        addOnContextAvailableListener(new PhotoContextListener(this));
    }
}
