package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import xe.b_2;

import ui.player.BaseBottomSheetFragment;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base for the rate dialog. It wraps the context so injection works, and injects once.
 */
public abstract class HiltDialogFragment<T extends ViewBinding> extends BaseBottomSheetFragment<T>
        implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Returns null before attach unless the context fix is disabled. After that, it always returns
     * the Hilt wrapper.
     */
    @Override
    public Context L() {
        if (super.L() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.L(), this);
            disableGetContextFix = te.a_2.a(super.L());
        }
    }

    /**
     * Attaching to a different activity than the wrapped one fails the check, because retained
     * instances are not supported.
     */
    @Override
    public void g0(Activity activity) {
        V = true;
        ContextWrapper wrapper = contextWrapper;
        a0.f_2.e(wrapper == null || dagger.hilt.android.internal.managers.f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectDialog();
    }

    /**
     * The injected flag keeps the two attach paths from injecting twice. The cast means only
     * RateDialog may extend this class.
     */
    public void injectDialog() {
        if (!injected) {
            injected = true;
            ((RateDialogInjector) t()).inject((RateDialog) this);
        }
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
            return ve.a_2.b(this, super.getDefaultViewModelProviderFactory());

    }


    @Override
    public void h0(Context context) {
        super.h0(context);
        initializeContext();
        injectDialog();
    }

    @Override
    public LayoutInflater n0(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.n0(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(baseLayoutInflater, this));
    }

    /**
     * Double-checked lazy creation; componentManager is volatile so other threads see it fully
     * built.
     */
    @Override
    public final Object t() {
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
