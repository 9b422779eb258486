/*
 * Base class for the edit screen that builds its Hilt ActivityComponentManager on first request
 * and reuses it afterwards. The constructor registers HiltEditContextListener, which injects once
 * when a context is available. View model lookups go through Hilt's activity factory, which wraps
 * the default one.
 */
package edit.ui.listeners;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.player.BaseActivity;

public abstract class EditVideoBaseActivity<T extends ViewBinding> extends BaseActivity<T> implements GeneratedComponentManager {
  public final Object componentLock = new Object();
  
  public volatile ActivityComponentManager componentManager;
  
  public boolean injected = false;
  
  public EditVideoBaseActivity() {
    addOnContextAvailableListener(new HiltEditContextListener(this));
  }
  
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock; the volatile field makes the unlocked read see a
    // complete manager.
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
