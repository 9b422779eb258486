package app.overlay;

import android.content.Context;

/**
 * Unit helpers for text overlays.
 */
public final class TextOverlayUtils {
    /**
     * Converts dp to whole pixels by the display density.
     */
    public static int dpToPx(Context context, int dp) {
        // Truncated, not rounded: 3 dp at density 2.625 is 7.875, which gives 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
