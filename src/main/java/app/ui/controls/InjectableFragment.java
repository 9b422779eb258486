package app.ui.controls;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import ui.player.BaseBindingFragment;
import xe.b_2;

/**
 * Base for a Hilt-injected fragment. It builds its component lazily and injects once per instance.
 */
public abstract class InjectableFragment<T extends w1.a_2> extends BaseBindingFragment<T> implements b_2 {
    public boolean componentAttached;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injectionDone = false;

    @Override
    public Context L() {
        // Returns null only before any context is attached; afterwards it returns the Hilt-wrapped
        // context.
        if (super.L() == null && !componentAttached) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    public final void initComponentManager() {
        // The wrapper is created once and then reused across repeated calls.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.L(), this);
            componentAttached = te.a_2.a(super.L());
        }
    }

    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // The cast means the only supported subclass is TimerSettingFragment.
            InjectableFragment_GeneratedInjector injector = ((InjectableFragment_GeneratedInjector) t());
            injector.onFragmentAttached((TimerSettingFragment) this);
        }
    }

    @Override
    public void g0(Activity activity) {
        // The field V is set by hand here rather than through the superclass.
        V = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if the fragment is attached a second time to a different activity.
        a0.f_2.e(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ve.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void h0(Context context) {
        super.h0(context);
        initComponentManager();
        inject();
    }

    @Override
    public LayoutInflater n0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.n0(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object t() {
        // Double-checked locking; componentManager is volatile, so other threads see a fully built
        // instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.t();
    }

}
