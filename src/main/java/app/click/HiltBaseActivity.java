/*
 * Base activity that builds one Hilt ActivityComponentManager per instance on first request and
 * hands it out through generatedComponent. A context-available listener registered in the
 * constructor performs injection once. View models get their factory wrapped by Hilt's default
 * activity factory.
 */
package app.click;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.player.BaseActivity;

public abstract class HiltBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  public final Object componentLock = new Object();
  
  /**
   * Volatile so that the unsynchronized first null check sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  
  /**
   * Set by the context listener so that injection runs at most once per instance.
   */
  public boolean injected = false;
  
  public HiltBaseActivity() {
    addOnContextAvailableListener(new HiltContextListener(this));
  }
  
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller builds the manager, and later calls skip the
    // lock.
    if (this.componentManager == null)
      synchronized (this.componentLock) {
        if (this.componentManager == null)
          this.componentManager = new ActivityComponentManager(this); 
      }  
    return this.componentManager.generatedComponent();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
