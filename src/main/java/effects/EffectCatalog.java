package effects;

import com.warptime.tiktokfilter.timewarpscan.R;

import java.util.Arrays;
import java.util.List;

/**
 * The voice effects offered by the effect screen. Each effect's nine values are, in order, the
 * ChangeState parameters of the voice changer: pitch shift (semitones), tempo, echo mix, reverb
 * mix, flanger depth, filter frequency (Hz, 0 = off), volume, echo delay (ms), reverb room size;
 * mode names the filter type.
 */
public final class EffectCatalog {
    public static final EffectCatalog INSTANCE = new EffectCatalog();

    /**
     * The ids run 0 to 9 in list order. Arrays.asList returns a fixed-size list, so add or remove
     * throws UnsupportedOperationException.
     */
    public static final List<EffectItem> effects = Arrays.asList(
            new EffectItem(0, R.string.effect_normal, new float[]{0, 1, 0, 0, 0, 0, 1, 0, 0}, "", false),
            new EffectItem(1, R.string.effect_chipmunk, new float[]{7, 1, 0, 0, 0, 0, 1, 0, 0}, "", false),
            new EffectItem(2, R.string.effect_monster, new float[]{-6, 1, 0, 0, 0, 0, 1, 0, 0}, "", false),
            new EffectItem(3, R.string.effect_echo, new float[]{0, 1, 0.5f, 0, 0, 0, 1, 300, 0}, "", false),
            new EffectItem(4, R.string.effect_fast, new float[]{0, 1.5f, 0, 0, 0, 0, 1, 0, 0}, "", false),
            new EffectItem(5, R.string.effect_slow, new float[]{0, 0.75f, 0, 0, 0, 0, 1, 0, 0}, "", false),
            new EffectItem(6, R.string.effect_cave, new float[]{0, 1, 0, 0.8f, 0, 0, 1, 0, 1}, "", true),
            new EffectItem(7, R.string.effect_robot, new float[]{0, 1, 0.4f, 0, 1, 0, 1, 20, 0}, "", true),
            new EffectItem(8, R.string.effect_radio, new float[]{0, 1, 0, 0, 0, 1500, 1, 0, 0}, "bandpass", true),
            new EffectItem(9, R.string.effect_alien, new float[]{4, 1, 0, 0, 0.8f, 0, 1, 0, 0}, "", true));

    private EffectCatalog() {
    }

    public static final class EffectItem {
        public final int id;
        public final int stringId;
        /**
         * The array is held as given, so writing to it changes this catalog entry for every
         * reader.
         */
        public final float[] floats;
        public final String mode;
        /** Cleared by the adapter once the effect is stored as unlocked. */
        public boolean vip;

        public EffectItem(int id, int stringId, float[] floats, String mode, boolean vip) {
            this.id = id;
            this.stringId = stringId;
            this.floats = floats;
            this.mode = mode;
            this.vip = vip;
        }
    }
}
