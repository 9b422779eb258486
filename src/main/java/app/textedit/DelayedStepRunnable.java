/*
 * Runnable that, when run, asks FontEditFragment.setFontSize to lower the fragment's font size by
 * one from its current value, passing the stored animate flag.
 */
package app.textedit;

public final class DelayedStepRunnable implements Runnable {
    public final FontEditFragment outer;

    public final boolean animate;

    /**
     * Only references are kept, so fontSize is read when run executes, not when this object is
     * built.
     */
    public DelayedStepRunnable(FontEditFragment outer, boolean animate) {
        this.outer = outer;
        this.animate = animate;
    }

    @Override
    public final void run() {
        FontEditFragment outer = this.outer;

        boolean animate = this.animate;

        final int DEFAULT_INDEX = FontEditFragment.DEFAULT_INDEX;
        {
            // mask 10: the second and fourth arguments take their default values
            FontEditFragment.setFontSize(outer, outer.fontSize - 1, false, animate, false, 10);
        }
    }
}
