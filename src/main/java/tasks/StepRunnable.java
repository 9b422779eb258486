package tasks;

import app.textedit.FontEditFragment;

/**
 * Posted step of the font size's hold-to-repeat: case 1 raises the size by one and, while the
 * button is held, posts the next step.
 */
public final class StepRunnable implements Runnable {
    public final FontEditFragment fragment;
    public final boolean repeat;
    public final int kind;

    public StepRunnable(FontEditFragment fragment, boolean repeat, int kind) {
        this.fragment = fragment;
        this.repeat = repeat;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 does anything; every other kind returns without effect, so a new kind needs
        // its own case.
        switch (this.kind) {
            case 1:
                // Each step raises the size by exactly one; repeat is handed on unchanged.
                FontEditFragment.setFontSize(fragment, fragment.fontSize + 1, false, false, repeat, 6);
                return;
            default:
                return;
        }
    }
}
