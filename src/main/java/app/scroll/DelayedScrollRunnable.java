package app.scroll;

import android.view.ViewGroup;

import app.audiosearch.sheet.AddTextDialogFragment;

/**
 * Runnable told apart by kind; kind 3 runs after the keyboard of the add-text sheet settles and
 * gives the tool pager the keyboard's height, so the tool pages take the keyboard's place when it
 * is hidden.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedScrollRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                AddTextDialogFragment fragment = (AddTextDialogFragment) target;
                // The run is delayed, so the fragment's view may already be gone; the binding is
                // left untouched then.
                if (fragment.getView() == null) {
                    return;
                }
                ViewGroup.LayoutParams params = fragment.binding.viewPager.getLayoutParams();
                // The last recorded offset becomes the pager's height. setLayoutParams is what
                // makes the pager lay out again at the new height.
                params.height = fragment.getLastScrollOffset();
                fragment.binding.viewPager.setLayoutParams(params);
                return;
        }
    }
}
