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
 * Hilt base that wraps the context and injects members once; it assumes the subclass is
 * AudioDetailFragment.
 */
public abstract class InjectableFragment<T extends w1.a_2> extends BaseBindingFragment<T> implements xe.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean hasActivityContext;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public Context L() {
        // Returns null only before attach; once an activity context was seen, the wrapper is
        // returned.
        if (super.L() == null && !hasActivityContext) {
            return null;
        }
        attachContextWrapper();
        return contextWrapper;
    }

    public final void attachContextWrapper() {
        // The wrapper is built once and kept; later calls reuse it.
        if (contextWrapper == null) {
            Context context = super.L();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            hasActivityContext = te.a_2.a(super.L());
        }
    }

    @Override
    public void g0(Activity activity) {
        // Marks the lifecycle callback as handled without calling the base implementation
        V = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to another activity would keep the old wrapper, so this
        // check rejects it.
        a0.f_2.e(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ve.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectOnce() {
        // The flag stops a second injection when both attach callbacks run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) t()).injectAudioDetailFragment((AudioDetailFragment) this);
        }
    }

    @Override
    public void h0(Context context) {
        super.h0(context);
        attachContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater n0(Bundle bundle) {
        LayoutInflater inflater = super.n0(bundle);
        // Inflated views get a wrapper context so view-level injection can reach this fragment's
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object t() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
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
