/*
 * Restores bundled player objects, runs SQL inserts, supplies extractors and reads JSON objects,
 * through five shared instances that differ only in type. fromBundle switches on type: 1 rebuilds
 * a builder-made object from one start long, one end long and three flags, each checked where
 * needed; 3 rebuilds a TrackGroup from its bundled format list and id; 0, 2, 4 and any other type
 * rebuild TrackChooser parameters. The other methods ignore type, so every instance behaves the
 * same there.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import function.Mapper;
import immutable.ArrayFixedList;
import immutable.FixedCollection;
import immutable.FixedList;
import immutable.IndexedIterator;
import json.JsonValues;
import mediautil.BundleLists;
import mediautil.Checks;
import source.TrackGroup;
import sqlitedb.SqlStatement;
import streamformat.StreamFormatExtractor;
import trackselect.TrackChooser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared instances that restore objects from bundles; the type picks which object is restored.
 */
public final class BundleCreator implements Mapper, Bundleable.Creator, ExtractorsFactory, HlsPlaylistTracker.a_2, JsonValues.Reader {
    public static final BundleCreator PLAYLIST_BUNDLE = new BundleCreator(0);
    public static final BundleCreator TRACK_BUNDLE = new BundleCreator(1);
    public static final BundleCreator ITEM_BUNDLE = new BundleCreator(2);
    public static final BundleCreator LIST_BUNDLE = new BundleCreator(3);
    public static final BundleCreator MAP_BUNDLE = new BundleCreator(4);
    /**
     * Set at construction and never changed; only fromBundle reads it.
     */
    public final int type;

    public BundleCreator(final int type) {
        this.type = type;
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        boolean valid = true;
        switch (this.type) {
            default: {
                final TrackChooser.Parameters defaults = TrackChooser.Parameters.DEFAULT;
                // Types 0, 2 and 4 land here because the switch has no case for them; the builder
                // gets a null context and takes its values from the bundle.
                return new TrackChooser.ParametersBuilder(bundle, null).build();
            }
            case 1: {
                Bundleable.Creator<com.google.android.exoplayer2.r_2.e_2> clippingCreator = com.google.android.exoplayer2.r_2.d_2.y;
                final com.google.android.exoplayer2.r_2.d_2.a_2 builder = new com.google.android.exoplayer2.r_2.d_2.a_2();
                // The first long defaults to 0 and must not be negative, so a bundle holding -5
                // fails the argument check.
                final long startPosition = bundle.getLong(com.google.android.exoplayer2.r_2.d_2.b(0), 0L);
                boolean startValid;
                if (startPosition >= 0L) {
                    startValid = true;
                }
                else {
                    startValid = false;
                }
                Checks.checkArgument(startValid);
                builder.a = startPosition;
                // Long.MIN_VALUE is the default and passes as a marker; any other negative value,
                // such as -1, fails the check, while 0 or more passes.
                final long endPosition = bundle.getLong(com.google.android.exoplayer2.r_2.d_2.b(1), Long.MIN_VALUE);
                if (endPosition != Long.MIN_VALUE && endPosition < 0L) {
                    valid = false;
                }
                Checks.checkArgument(valid);
                builder.b = endPosition;
                builder.c = bundle.getBoolean(com.google.android.exoplayer2.r_2.d_2.b(2), false);
                builder.d = bundle.getBoolean(com.google.android.exoplayer2.r_2.d_2.b(3), false);
                builder.e = bundle.getBoolean(com.google.android.exoplayer2.r_2.d_2.b(4), false);
                return builder.a();
            }
            case 3: {
                Bundleable.Creator<TrackGroup> groupCreator = TrackGroup.CREATOR;
                final Bundleable.Creator formatCreator = com.google.android.exoplayer2.n_2.a0;
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroup.keyForField(0));
                final IndexedIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                // Each bundled entry is restored with the n_2.a0 creator, and the empty list is
                // passed as the fallback for the list read from key 0.
                final List formats = BundleLists.fromBundleList(formatCreator, parcelableArrayList, ArrayFixedList.EMPTY_LIST);
                // The id at key 1 defaults to the empty string when absent; the formats keep their
                // bundled order in the array.
                return new TrackGroup(bundle.getString(TrackGroup.keyForField(1), ""),
                        (com.google.android.exoplayer2.n_2[])((FixedCollection)formats).toArray(new com.google.android.exoplayer2.n_2[0]));
            }
        }
    }

    @Override
    public Extractor[] createForSource(final Uri uri, final Map map) {
        Extractor[] extractors;
        extractors = this.createExtractors();
        return extractors;
    }

    @Override
    public final Object apply(final Object o) {
        final SqlStatement statement;
        statement = (SqlStatement)o;
        // Returns the insert result boxed as an Object, so it can serve as a mapped value.
        return statement.executeInsert();
    }

    public Extractor[] createExtractors() {
        // A new extractor is built on each call, so separate callers never share extractor
        // instances.
        return new Extractor[] {new StreamFormatExtractor()};
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        final Object value;
        // Reads one JSON object from the reader's current position; an IOException from the reader
        // passes through.
        value = JsonValues.readObject(jsonReader);
        return value;
    }
}
