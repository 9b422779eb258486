/*
 * Decodes Bundle entries into objects, choosing the recipe by type: ALT_INSTANCE (type 1) rebuilds
 * a period from five keyed fields, while DEFAULT_INSTANCE and any other type build an o4.d_2 from
 * five ints. apply and b ignore type and only forward to a method on their argument.
 */
package app.core;

import android.os.Bundle;

public final class BundleDecoder implements p.a_2, com.google.android.exoplayer2.f_2.a_2, j6.f_2 {
    public static final BundleDecoder DEFAULT_INSTANCE = new BundleDecoder(0);
    public static final BundleDecoder ALT_INSTANCE = new BundleDecoder(1);
    public final int type;

    public BundleDecoder(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        return ((o1.b_2) obj).h();
    }

    @Override
    public void b(Object obj) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) obj).c();
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        switch (this.type) {
            case 1:
                int index = bundle.getInt(com.google.android.exoplayer2.f0_2.b_2.j(0), 0);
                // A missing duration falls back to -9223372036854775807, which is Long.MIN_VALUE +
                // 1; a missing position falls back to 0 and a missing placeholder flag to false.
                long durationUs = bundle.getLong(com.google.android.exoplayer2.f0_2.b_2.j(1), -9223372036854775807L);
                long positionUs = bundle.getLong(com.google.android.exoplayer2.f0_2.b_2.j(2), 0L);
                boolean placeholder = bundle.getBoolean(com.google.android.exoplayer2.f0_2.b_2.j(3));
                Bundle adBundle = bundle.getBundle(com.google.android.exoplayer2.f0_2.b_2.j(4));
                // With no nested bundle the shared static z value is reused instead of decoding
                // one.
                com.google.android.exoplayer2.source.ads.a_2 adState = adBundle != null
                        ? (com.google.android.exoplayer2.source.ads.a_2) ((i4.l_2) com.google.android.exoplayer2.source.ads.a_2.B).e(adBundle)
                        : com.google.android.exoplayer2.source.ads.a_2.z;
                com.google.android.exoplayer2.f0_2.b_2 period = new com.google.android.exoplayer2.f0_2.b_2();
                period.l(null, null, index, durationUs, positionUs, adState, placeholder);
                return period;
            default:
                // Each missing key takes its own default, 0, 0, 1, 1, 0 in key order; for example
                // a bundle holding only c(2) = 3 yields o4.d_2(0, 0, 3, 1, 0, null).
                return new o4.d_2(bundle.containsKey(o4.d_2.c(0)) ? bundle.getInt(o4.d_2.c(0)) : 0, bundle.containsKey(o4.d_2.c(1)) ? bundle.getInt(o4.d_2.c(1)) : 0, bundle.containsKey(o4.d_2.c(2)) ? bundle.getInt(o4.d_2.c(2)) : 1, bundle.containsKey(o4.d_2.c(3)) ? bundle.getInt(o4.d_2.c(3)) : 1, bundle.containsKey(o4.d_2.c(4)) ? bundle.getInt(o4.d_2.c(4)) : 0, null);
        }
    }
}
