/*
 * Holds the platform default typeface in a static field, checked non-null once at class load, for
 * text styles without a font path.
 */
package app.overlay;

import android.graphics.Typeface;

public final class DefaultTypeface {
    public static final DefaultTypeface instance = null;
    public static final Typeface defaultTypeface;

    static {
        Typeface typeface = Typeface.DEFAULT;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(typeface, "DEFAULT");
        defaultTypeface = typeface;
    }
}
