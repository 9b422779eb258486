/*
 * Custom view holding a float progress between a minimum and a maximum, exposed as truncated ints.
 * setProgress rejects out-of-range values with an exception and redraws, while setClampedProgress
 * pins the value into range without redrawing. No code here calls the stored listener.
 */
package widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public class SeekBar2 extends View {

    public SeekBarListener seekBarListener;

    public float maxProgress = 100F;
    public float minProgress;
    public float progress;

    public void setClampedProgress(float value) {
        // Example with a range of 0 to 100: -5 gives 0, 150 gives 100, and 42.5 is kept.
        if (value < this.minProgress) {
            this.progress = this.minProgress;
        } else if (value > this.maxProgress) {
            this.progress = this.maxProgress;
        } else {
            this.progress = value;
        }
    }

    public int getMaxProgress() {
        // Truncates toward zero, so 99.9 reads as 99.
        return (int) this.maxProgress;
    }

    public int getMinProgress() {
        return (int) this.minProgress;
    }

    public final SeekBarListener getMySeekBarListener() {
        return this.seekBarListener;
    }

    public int getProgress() {
        return (int) this.progress;
    }

    public void setListener(SeekBarListener listener) {
        Intrinsics.checkNotNullParameter((Object) listener, "listener");
        this.seekBarListener = listener;
    }

    public void setMaxProgress(int value) {
        this.maxProgress = value;
    }

    public void setMinProgress(int value) {
        this.minProgress = value;
    }

    public void setProgress(int value) throws Exception {
        float maxProgress = this.getMaxProgress();
        // Compares against the int-truncated bounds, so with a maximum of 99.5 the value 99 passes
        // but 100 fails.
        if (value >= this.getMinProgress() && value <= maxProgress) {
            this.progress = value;
            this.invalidate();
        } else {
            throw new Exception("Invalid progress!");
        }
    }

    // Bits of mask select the defaults: 2 drops the attribute set, 4 uses style 0.
    public SeekBar2(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Mask 4 forces style 0, so the 0 passed here is unused; the attribute set is kept.
     */
    public SeekBar2(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }
}
