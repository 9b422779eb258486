/*
 * Base activity for the photo picker screen that wires in Hilt. It creates the activity component
 * lazily on first use. It also registers an injector that runs once a context is available.
 * ViewModel creation goes through Hilt's factory, wrapped around the default one.
 */
package app.photopicker;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ui.player.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PhotoPickerBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Read and set by PhotoPickerInjector, so members are injected at most once even if a context
     * becomes available again.
     */
    public boolean injected = false;

    public PhotoPickerBaseActivity() {
        super();

        // Registered in the constructor because context-available listeners are dispatched at the
        // start of onCreate, and it has to be in place before then.
        addOnContextAvailableListener(new PhotoPickerInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking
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
