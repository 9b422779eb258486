/*
 * Bundles several small factories keyed by type: a and f build a fresh one-element r4.h_2 array, a
 * t4.b_2 for type 2 and a b5.c0_2 for every other type. apply, c, b and e ignore type: apply
 * forwards to E(), c hands the reader to la.a_2.b, b calls a() on the argument's b field, and e
 * rebuilds an r_2 from a Bundle with three optional nested bundles.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class SourceFactory implements p.a_2, com.google.android.exoplayer2.f_2.a_2, r4.l_2, j6.f_2, la.a_2.a_3 {
    public static final SourceFactory DEFAULT_INSTANCE = new SourceFactory(0);
    public static final SourceFactory MP3_INSTANCE = new SourceFactory(1);
    public static final SourceFactory MP4_INSTANCE = new SourceFactory(2);
    public static final SourceFactory FLAC_INSTANCE = new SourceFactory(3);
    public static final SourceFactory WAV_INSTANCE = new SourceFactory(4);
    public final int type;

    public SourceFactory(int type) {
        this.type = type;
    }

    /**
     * Each call allocates new instances, so two calls never return the same array or elements.
     */
    public r4.h_2[] a() {
        switch (this.type) {
            case 2:
                return new r4.h_2[]{new t4.b_2(0)};
            default:
                // Types 0, 1, 3 and 4 all take this branch and get the same configuration.
                return new r4.h_2[]{new b5.c0_2(1, new j6.b0_2(0L), new b5.g_2(0), 112800)};
        }
    }

    @Override
    public Object apply(Object obj) {
        return ((o1.b_2) obj).E();
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        return la.a_2.b(jsonReader);
    }

    @Override
    public void b(Object obj) {
        ((com.google.android.exoplayer2.source.p_2.c_2) obj).b.a();
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // getString with a default returns "" when the key is missing, so a bundle without an id
        // still passes the requireNonNull check.
        String string = bundle.getString(com.google.android.exoplayer2.r_2.e(0), "");
        Objects.requireNonNull(string);
        Bundle liveBundle = bundle.getBundle(com.google.android.exoplayer2.r_2.e(1));
        // Each nested bundle is optional: when absent the matching static default (y, a0 or z) is
        // used, otherwise the matching decoder rebuilds it.
        com.google.android.exoplayer2.r_2.g_2 liveConfig = liveBundle == null ? com.google.android.exoplayer2.r_2.g_2.y
                : (com.google.android.exoplayer2.r_2.g_2) ((ConfigBundleDecoder) com.google.android.exoplayer2.r_2.g_2.z).e(liveBundle);
        Bundle metadataBundle = bundle.getBundle(com.google.android.exoplayer2.r_2.e(2));
        com.google.android.exoplayer2.s metadata = metadataBundle == null ? com.google.android.exoplayer2.s.a0
                : (com.google.android.exoplayer2.s) ((i4.l_2) com.google.android.exoplayer2.s.b0).e(metadataBundle);
        Bundle clipBundle = bundle.getBundle(com.google.android.exoplayer2.r_2.e(3));
        com.google.android.exoplayer2.r_2.e_2 clipping = clipBundle == null ? com.google.android.exoplayer2.r_2.e_2.z
                : (com.google.android.exoplayer2.r_2.e_2) ((ClipBundleDecoder) com.google.android.exoplayer2.r_2.d_2.y).e(clipBundle);
        // The third constructor argument is always passed as null.
        return new com.google.android.exoplayer2.r_2(string, clipping, null, liveConfig, metadata);
    }

    @Override
    public r4.h_2[] f(Uri uri, Map map) {
        // uri and map are not read; both branches return a(), so the result depends only on type.
        switch (this.type) {
            case 2:
                return a();
            default:
                return a();
        }
    }
}
