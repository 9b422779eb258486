package app.util2;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp (by the display density) and sp (by the font scale too) to pixels.
 */
public final class DensityUtils {
    public static float dpToPxFloat(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp, Context context) {
        // The cast truncates: at density 1.5, 3 dp is 4.5 and gives 4 px.
        return (int) dpToPxFloat(dp, context);
    }

    public static float spToPx(int sp, Context context) {
        // Unlike dp, this also follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
