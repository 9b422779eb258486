/*
 * Provides the fixed list of text shadow presets. The first entry is defaultShadow, with zero
 * radius and offsets, which TextStyle.createDefault assigns. Every other preset has radius 8 and
 * differs in offset direction and color.
 */
package app.overlay;

import android.graphics.Color;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class TextPresets {
    public static final TextPresets instance;
    public static final ArrayList<TextStyle.Shadow> presets;
    /**
     * Arguments are radius, dx, dy and color, in the order of the Shadow constructor.
     */
    public static final TextStyle.Shadow defaultShadow = new TextStyle.Shadow(0, 0, 0, -16711681);

    static {
        instance = new TextPresets();
        // Twenty-five presets in order: the default, then four groups of six colors with offsets
        // (4,4), (-4,-4), (-4,4) and (4,-4).
        presets = CollectionsKt
                .arrayListOf(new TextStyle.Shadow[]{defaultShadow, new TextStyle.Shadow(8, 4, 4, Color.parseColor("#FF1493")), new TextStyle.Shadow(8, 4, 4, -65281), new TextStyle.Shadow(8, 4, 4, Color
                        .parseColor("#24ffff")), new TextStyle.Shadow(8, 4, 4, -256), new TextStyle.Shadow(8, 4, 4, -1), new TextStyle.Shadow(8, 4, 4, -7829368), new TextStyle.Shadow(8, -4, -4,
                        Color.parseColor("#FF1493")), new TextStyle.Shadow(8, -4, -4, -65281), new TextStyle.Shadow(8, -4, -4, Color.parseColor("#24ffff")), new TextStyle.Shadow(8, -4, -4,
                        -256), new TextStyle.Shadow(8, -4, -4, -1), new TextStyle.Shadow(8, -4, -4, Color.parseColor("#696969")), new TextStyle.Shadow(8, -4, 4, Color.parseColor("#FF1493")),
                        new TextStyle.Shadow(8, -4, 4, -65281), new TextStyle.Shadow(8, -4, 4, Color.parseColor("#24ffff")), new TextStyle.Shadow(8, -4, 4, -256), new TextStyle.Shadow(8, -4, 4, -1),
                        new TextStyle.Shadow(8, -4, 4, Color.parseColor("#696969")), new TextStyle.Shadow(8, 4, -4, Color.parseColor("#FF1493")), new TextStyle.Shadow(8, 4, -4, -65281),
                        new TextStyle.Shadow(8, 4, -4, Color.parseColor("#24ffff")), new TextStyle.Shadow(8, 4, -4, -256), new TextStyle.Shadow(8, 4, -4, -1), new TextStyle.Shadow(8, 4, -4, Color
                                .parseColor(
                                "#696969"))});
    }
}
