package export;

import androidx.lifecycle.ViewModelProvider;

import ui.player.BaseActivity;
import components.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewbinding.ViewBinding;
import viewmodel.DefaultViewModelFactories;

/**
 * Base activity that lazily creates its component manager and provides the Hilt view model
 * factory.
 */
public abstract class HiltBaseActivity<T extends ViewBinding> extends BaseActivity<T>
        implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes sure other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager =
                            new ActivityComponentManager(this);
                }
            }
        }
            return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-provided view models can be created.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
