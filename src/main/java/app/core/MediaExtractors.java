/*
 * Four interchangeable instances that build a DefaultFormatExtractor, restore an e0_2 value from a
 * bundle, forward events to a listener or consumer and test whether a database is open. No method
 * reads instance state, so every instance gives the same result.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import defaultformat.DefaultFormatExtractor;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import function.Mapper;
import mediautil.Checks;
import mediautil.Consumer;
import mediautil.Listeners;
import sqlitedb.SqlDatabase;

import java.util.Map;

/**
 * Shared stateless instances used as extractor factory, rating creator, listener event and
 * database function.
 */
public final class MediaExtractors implements Mapper, Listeners.Event, Bundleable.Creator, ExtractorsFactory, Consumer {
    public static final MediaExtractors INSTANCE_A = new MediaExtractors();
    public static final MediaExtractors INSTANCE_B = new MediaExtractors();
    public static final MediaExtractors INSTANCE_C = new MediaExtractors();
    public static final MediaExtractors INSTANCE_D = new MediaExtractors();

    /**
     * Creates an array of extractors to extract loaded data.
     */
    public Extractor[] createExtractors() {
        return new Extractor[] {new DefaultFormatExtractor()};
    }

    @Override
    public final Bundleable fromBundle(final Bundle bundle) {
        // The int at key 0 must be 3; a bundle with another value, or with none, which reads as
        // -1, fails the argument check.
        Checks.checkArgument(bundle.getInt(com.google.android.exoplayer2.e0_2.b(0), -1) == 3);
        final boolean hasValue = bundle.getBoolean(com.google.android.exoplayer2.e0_2.b(1), false);
        // When the flag at key 1 is false the no-argument form is built and key 2 is not read;
        // otherwise the boolean at key 2, default false, is passed in.
        return hasValue
                ? new com.google.android.exoplayer2.e0_2(bundle.getBoolean(com.google.android.exoplayer2.e0_2.b(2), false))
                : new com.google.android.exoplayer2.e0_2();
    }

    @Override
    public final Extractor[] createForSource(final Uri uri, final Map map) {
        Extractor[] extractors;
        extractors = this.createExtractors();
        return extractors;
    }

    @Override
    public void invoke(final Object t) {
        ((com.google.android.exoplayer2.x_2.d_2)t).R();
    }

    @Override
    public final Object apply(final Object o) {
        final SqlDatabase database;
        database = (SqlDatabase)o;
        // Returns the open state boxed as a Boolean, for use as a mapped value.
        return database.isOpen();
    }

    @Override
    public void accept(final Object t) {
        ((com.google.android.exoplayer2.drm.c_2.a_2)t).a();
    }
}
