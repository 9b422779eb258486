/*
 * Gives its subclass, which is cast to LaunchActivity, Hilt field injection and a view model
 * factory wrapped by Hilt. Injection and any caller of generatedComponent share one component
 * manager, which is created lazily.
 */
package base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.feature.launch.LaunchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import home.LauncherActivityInjector;
import ui.player.BaseActivity;

/**
 * Hilt base of LaunchActivity: supplies its injection component and Hilt-aware view model factory, and
 * injects its fields once its context is available.
 */
public abstract class ViewBindingActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * This is volatile so the unlocked first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * This flag is set before injecting, so a repeated context-available callback does not inject
     * twice.
     */
    public boolean injected = false;

    public ViewBindingActivity() {
        // The listener is registered in the constructor, so it is in place before any
        // context-available event fires.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((LauncherActivityInjector) generatedComponent()).injectLaunchActivity((LaunchActivity) this);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the factory that super returns.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The check is done once without the lock and again under it, so at most one
        // ActivityComponentManager is created.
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
