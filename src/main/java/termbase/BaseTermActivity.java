/*
 * Supplies TermActivity's Hilt component and injects the activity's fields through it once a
 * context is available. The component manager is created on the first generatedComponent call and
 * then kept for the activity's life. The constructor registers the injection listener, so every
 * instance is injected through that same component. The default view model factory is wrapped so
 * that view models are also created through this activity's component.
 */
package termbase;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torvozo.studio.p30_time_warp.feature.launch.TermActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import home.HomeActivityInjector;
import ui.player.BaseActivity;

/**
 * Hilt base of TermActivity: supplies its injection component and Hilt-aware view model factory, and
 * injects its fields once its context is available.
 */
public abstract class BaseTermActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseTermActivity() {
        addOnContextAvailableListener(context -> {
            // The flag limits injection to the first context-available callback, even if the
            // listener fires again.
            if (!injected) {
                injected = true;
                ((HomeActivityInjector) generatedComponent()).injectTermActivity((TermActivity) this);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists, the unlocked check skips the lock, and
        // the locked re-check stops two threads from each creating a manager.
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
