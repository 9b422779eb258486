package app.gallery2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import ui.player.BaseBindingFragment;

/**
 * Hilt base for PhotoFragment; the cast in injectIfNeeded means it must only be subclassed by
 * PhotoFragment.
 */
public abstract class ClipBaseFragment<T extends w1.a_2> extends BaseBindingFragment<T> implements xe.b_2 {

    public ContextWrapper contextWrapper;

    public boolean hiltContext;

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object t() {
        // Double-checked creation; the field is volatile so other threads never see a component
        // manager that is only partly built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return componentManager.t();
    }

    @Override
    public Context L() {
        // Returns null before attach, so callers can tell the fragment is detached.
        if (super.L() == null && !hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built once and then reused across later attaches.
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.L(), this);
            hiltContext = te.a_2.a(super.L());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a repeated attach never injects the same
            // instance a second time.
            injected = true;
            ClipInjector injector = ((ClipInjector) t());

            injector.inject((PhotoFragment) this);
        }
    }

    @Override
    public void h0(Context context) {
        super.h0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void g0(Activity activity) {
        V = true;
        ContextWrapper wrapper = contextWrapper;
        // Retained fragments that are attached to a new activity fail here, because the cached
        // wrapper would still point at the old one.
        a0.f_2.e(
                (wrapper == null || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ve.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater n0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.n0(savedInstanceState);
        // Views inflated from this inflater receive the fragment's Hilt component.
        return LayoutInflater.from(
                new ViewComponentManager$FragmentContextWrapper(inflater, this)
        );
    }
}
