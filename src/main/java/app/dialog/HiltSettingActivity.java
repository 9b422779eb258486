package app.dialog;

import androidx.lifecycle.s0_2;

import ui.player.BaseActivity;

import xe.b_2;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base for the settings activity; injection is registered in the constructor so it runs
 * before onCreate.
 */
public abstract class HiltSettingActivity<T extends ViewBinding> extends BaseActivity<T> implements b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSettingActivity() {
        super();
        addOnContextAvailableListener(new SettingActivityListener(this));
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ve.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the component manager once per instance, with locking for thread safety.
     */
    @Override
    public final Object t() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.t();
    }
}
