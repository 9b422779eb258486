package app.audio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import ui.player.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Same Hilt setup as InjectableFragment, but it injects through AudioFragmentInjector and assumes
 * the subclass is AudioFragment.
 */
public abstract class InjectableAudioFragmentBase<T extends w1.a_2> extends BaseBindingFragment<T> implements xe.b_2 {
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean hasActivityContext;
  public boolean injected = false;

  public final void attachContextWrapper() {
    ContextWrapper existingWrapper = this.contextWrapper;
    if (existingWrapper != null) return;
    // Created once; hasActivityContext lets L() keep returning the wrapper after detach.
    this.contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.L(), this);
    this.hasActivityContext = te.a_2.a(super.L());
  }

  @Override
  public Context L() {
    Context baseContext = super.L();
    if ((baseContext == null) && !this.hasActivityContext) {
      return null;
    }
    this.attachContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public s0_2.b_2 getDefaultViewModelProviderFactory() {
    s0_2.b_2 baseFactory = super.getDefaultViewModelProviderFactory();
    return ve.a_2.b(this, baseFactory);
  }

  @Override
  public LayoutInflater n0(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.n0(savedInstanceState);
    ViewComponentManager.FragmentContextWrapper wrapper = new ViewComponentManager.FragmentContextWrapper(baseInflater, this);
    return LayoutInflater.from((Context) wrapper);
  }

  public void injectOnce() {
    // The flag is set before injecting, so a reentrant call cannot inject twice.
    if (this.injected) return;
    this.injected = true;
    AudioFragmentInjector injector = (AudioFragmentInjector) this.t();
    injector.injectAudioFragment((AudioFragment) this);
  }

  @Override
  public final Object t() {
    // Double-checked locking on componentLock; the field is volatile for safe publication.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    Object component = this.componentManager.t();
    return component;
  }

  @Override
  public void h0(Context context) {
    super.h0(context);
    InjectableAudioFragmentBase.this.attachContextWrapper();
    this.injectOnce();
  }

  @Override
  public void g0(Activity activity) {
    // Marks the lifecycle callback as handled without calling the base implementation
    this.V = true;
    ContextWrapper wrapper = this.contextWrapper;
    // Rejects reattachment to a different activity, because the cached wrapper is tied to the
    // first one.
    a0.f_2.e((wrapper == null) || (dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectOnce();
  }
}
