package com.torvozo.studio.p30_time_warp.app.observer;

import androidx.lifecycle.Observer;

import feature.text.TextEditFragment;

/**
 * Observer told apart by kind; kind 4 refreshes the text tool's layer list from the editor's
 * text layers whenever the editor's items change.
 */
public final class ItemsObserver<T> implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ItemsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The emitted value is ignored; each change reloads the list from getEffectItems.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 4:
                // Kind 4 requires a TextEditFragment target. Other kinds do nothing.
                TextEditFragment fragment = (TextEditFragment) target;
                fragment.subTitleAdapter.updateItems(fragment.getViewModel().getEffectItems());
                return;
        }
    }
}
