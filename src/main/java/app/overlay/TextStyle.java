/*
 * Serializable set of text formatting values: color, outline, background, opacity, spacing, font
 * file, bold and italic flags, gradient, shadow and offsets. createDefault fills in a starting
 * style. loadTypeface resolves the font path to a Typeface and falls back to the shared default.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.Serializable;

public class TextStyle implements Serializable {
    public String text;
    public int textColor;
    public int outlineAlpha;
    public int outlineWidth;
    public int backgroundColor;
    public int opacity;
    public int lineSpacing;
    public int letterSpacing;
    public int fontSize;
    public String fontPath;
    public boolean bold;
    public boolean italic;
    public int strokeWidth;
    public Shader gradient;
    public int alpha;
    public int rotation;
    public int offsetX;
    public int offsetY;
    public int paddingHeight;

    /**
     * Fields not set here keep their Java defaults: text and gradient null, italic false, and
     * lineSpacing, strokeWidth, offsetY and paddingHeight 0.
     */
    public static TextStyle createDefault() {
        TextStyle textStyle = new TextStyle();
        textStyle.fontSize = 14;
        textStyle.outlineWidth = 4;
        textStyle.fontPath = null;
        textStyle.backgroundColor = -1;
        textStyle.opacity = 255;
        textStyle.alpha = 255;
        textStyle.letterSpacing = 12;
        textStyle.offsetX = 0;
        textStyle.rotation = 0;
        textStyle.bold = false;
        textStyle.textColor = -1;
        textStyle.outlineAlpha = 0;
        textStyle.outlineWidth = 4;
        // Shares the single defaultShadow instance rather than a copy, so changing its fields
        // would change every default style.
        textStyle.shadow = TextPresets.defaultShadow;
        return textStyle;
    }

    /**
     * Loads the font from the app's assets on each call; a null or empty fontPath returns the
     * shared default typeface instead.
     */
    public Typeface loadTypeface(Context context) {
        if (TextUtils.isEmpty(this.fontPath)) {
            return DefaultTypeface.defaultTypeface;
        } else {
            return Typeface.createFromAsset(context.getAssets(), this.fontPath);
        }
    }

    public static class Shadow implements Serializable {
        public int color;
        public int dx;
        public int dy;
        public int radius;


        public Shadow(int radius, int dx, int dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }
    public Shadow shadow;
}
