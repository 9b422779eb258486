/*
 * Hilt plumbing for AudioFragment. It lazily builds a FragmentComponentManager, wraps the
 * fragment's context and layout inflater so they can reach the component, and injects the fragment
 * once on attach. Injection goes through the component cast to AudioFragmentInjector, and the cast
 * of this requires the subclass to be AudioFragment. The default view model factory is wrapped
 * with Hilt's fragment factory.
 */
package app.audio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import ui.player.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableAudioFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager {
  /**
   * volatile together with componentLock supports the double-checked creation in
   * generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean hasActivityContext;
  public boolean injected = false;

  public final void attachContextWrapper() {
    ContextWrapper existingWrapper = this.contextWrapper;
    if (existingWrapper != null) return;
    // Created once; hasActivityContext lets getContext() keep returning the wrapper after detach.
    this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    this.hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }

  @Override
  public Context getContext() {
    Context baseContext = super.getContext();
    // Returns null only when there is no base context and hasActivityContext is false; otherwise
    // the wrapper is returned.
    if ((baseContext == null) && !this.hasActivityContext) {
      return null;
    }
    this.attachContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(baseInflater, this);
    // Views inflated with this inflater get a context that can reach the fragment component.
    return LayoutInflater.from((Context) wrapper);
  }

  public void injectOnce() {
    // Both onAttach overloads call this; the flag makes every call after the first a no-op.
    if (this.injected) return;
    this.injected = true;
    AudioFragmentInjector injector = (AudioFragmentInjector) this.generatedComponent();
    injector.injectAudioFragment((AudioFragment) this);
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      // A second check under the lock keeps two threads from each creating a manager.
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    Object component = this.componentManager.generatedComponent();
    return component;
  }

  @Override
  public void onAttach(Context context) {
    // In androidx, super.onAttach(Context) calls onAttach(Activity) when the host is an activity,
    // so injection usually happens there first.
    super.onAttach(context);
    InjectableAudioFragmentBase.this.attachContextWrapper();
    this.injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Reattaching to a different activity throws IllegalStateException, because the wrapper is
    // built once and would still point at the old activity.
    Preconditions.checkState((wrapper == null) || (FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectOnce();
  }
}
