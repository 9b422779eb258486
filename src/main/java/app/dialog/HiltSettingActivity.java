/*
 * Activity base that owns a lazily created ActivityComponentManager. The constructor registers a
 * SettingActivityListener so that injection runs when the activity's context becomes available,
 * and view models get a factory wrapped by the component.
 */
package app.dialog;

import androidx.lifecycle.ViewModelProvider;

import ui.player.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class HiltSettingActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set by SettingActivityListener so that injection runs only once.
     */
    public boolean injected = false;

    public HiltSettingActivity() {
        super();
        addOnContextAvailableListener(new SettingActivityListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as the fragment base; componentManager is volatile, so the
        // unsynchronized first check sees a fully built manager.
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
