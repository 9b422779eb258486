/*
 * Gives a Chip's view the outline of its ChipDrawable, which drives shadow and clipping on API 21
 * and above.
 */
package chip.listeners;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    @Override
    public void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = chip.chipDrawable;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Without a drawable, no shape is set and the alpha is zeroed, so the view gets no
            // opaque outline.
            outline.setAlpha(0.0f);
        }
    }
}
