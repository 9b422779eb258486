/*
 * Holds five shared decoders that differ only in type, which e uses to pick what to rebuild from a
 * Bundle: type 1 a p_2, type 2 a g0_2.a_2, and types 0, 3 and 4 a k6.b_2. apply ignores type and
 * forwards to u() on its argument, and b only casts its listener argument.
 */
package app.core;

import android.os.Bundle;

import java.util.Objects;

public final class MediaBundleDecoder implements p.a_2, com.google.android.exoplayer2.f_2.a_2, j6.m_2.b_2 {
    public static final MediaBundleDecoder PLAYER_INSTANCE;
    public static final MediaBundleDecoder TIMELINE_INSTANCE;
    public static final MediaBundleDecoder TRACK_INSTANCE;
    public static final MediaBundleDecoder FORMAT_INSTANCE;
    public static final MediaBundleDecoder METADATA_INSTANCE;
    public final int type;

    static {
        PLAYER_INSTANCE = new MediaBundleDecoder(0);
        TIMELINE_INSTANCE = new MediaBundleDecoder(1);
        TRACK_INSTANCE = new MediaBundleDecoder(2);
        FORMAT_INSTANCE = new MediaBundleDecoder(3);
        METADATA_INSTANCE = new MediaBundleDecoder(4);
    }

    public MediaBundleDecoder(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        return ((o1.b_2) obj).u();
    }

    @Override
    public void b(Object obj, j6.i_2 flags) {
        n4.b_2 listener = (n4.b_2) obj;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        switch (this.type) {
            case 1:
                // The value passed to j6.a_2.a is true only when the int under b(0) is 0; a
                // missing key reads as -1 and yields false.
                j6.a_2.a(bundle.getInt(com.google.android.exoplayer2.p_2.b(0), -1) == 0);
                // When b(1) is false or absent the no-argument constructor is used and b(2) is
                // never read.
                if (bundle.getBoolean(com.google.android.exoplayer2.p_2.b(1), false)) {
                    return new com.google.android.exoplayer2.p_2(bundle.getBoolean(com.google.android.exoplayer2.p_2.b(2), false));
                }
                return new com.google.android.exoplayer2.p_2();
            case 2:
                com.google.android.exoplayer2.f_2.a_2<com.google.android.exoplayer2.g0_2.a_2> creator = com.google.android.exoplayer2.g0_2.a_2.x;
                o5.y_2 group = j6.b_2.c(o5.y_2.x, bundle.getBundle(com.google.android.exoplayer2.g0_2.a_2.b(0)));
                // Throws NullPointerException when j6.b_2.c returns null, before group.t is read
                // to size the fallback arrays.
                Objects.requireNonNull(group);
                // A new array of length group.t is handed to s9.f_2.a beside the stored array;
                // selected defaults to -1 when absent.
                int[] supports = s9.f_2.a(bundle.getIntArray(com.google.android.exoplayer2.g0_2.a_2.b(1)), new int[group.t]);
                int selected = bundle.getInt(com.google.android.exoplayer2.g0_2.a_2.b(2), -1);
                boolean[] flags = s9.f_2.a(bundle.getBooleanArray(com.google.android.exoplayer2.g0_2.a_2.b(3)), new boolean[group.t]);
                return new com.google.android.exoplayer2.g0_2.a_2(group, supports, selected, flags);
            default:
                // The three ints default to -1 each, and getByteArray gives null when key d(3) is
                // absent.
                return new k6.b_2(bundle.getInt(k6.b_2.d(0), -1), bundle.getInt(k6.b_2.d(1), -1),
                        bundle.getInt(k6.b_2.d(2), -1), bundle.getByteArray(k6.b_2.d(3)));
        }
    }
}
