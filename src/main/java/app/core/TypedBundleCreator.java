/*
 * Six shared instances, differing only in type, restore bundled objects, run update or delete
 * statements, supply a FileFormatExtractor and read JSON arrays. fromBundle switches on type: 1
 * rebuilds a g_2 from three longs and two floats, 3 rebuilds a TrackGroupArray from its bundled
 * groups, and 0, 2, 4, 5 and any other type rebuild a TrackChooser.SelectionOverride. The
 * remaining methods ignore type.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import fileformat.FileFormatExtractor;
import function.Mapper;
import immutable.ArrayFixedList;
import immutable.FixedCollection;
import immutable.FixedList;
import immutable.IndexedIterator;
import json.JsonValues;
import mediautil.BundleLists;
import mediautil.Checks;
import source.TrackGroup;
import source.TrackGroupArray;
import sqlitedb.SqlStatement;
import trackselect.TrackChooser;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

/**
 * Shared instances that restore objects from bundles; the type picks which object is restored.
 */
public final class TypedBundleCreator implements Mapper, Bundleable.Creator, ExtractorsFactory, JsonValues.Reader {
    public static final TypedBundleCreator ZERO_BUNDLE = new TypedBundleCreator(0);
    public static final TypedBundleCreator ONE_BUNDLE = new TypedBundleCreator(1);
    public static final TypedBundleCreator TWO_BUNDLE = new TypedBundleCreator(2);
    public static final TypedBundleCreator THREE_BUNDLE = new TypedBundleCreator(3);
    public static final TypedBundleCreator FOUR_BUNDLE = new TypedBundleCreator(4);
    public static final TypedBundleCreator FIVE_BUNDLE = new TypedBundleCreator(5);
    public final int type;

    public TypedBundleCreator(final int type) {
        this.type = type;
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        boolean valid = true;
        switch (this.type) {
            default: {
                // Group index and track type default to -1 when absent, so a bundle missing either
                // fails the check; the track array must also be present.
                final int groupIndex = bundle.getInt(TrackChooser.SelectionOverride.bundleKey(0), -1);
                final int[] tracks = bundle.getIntArray(TrackChooser.SelectionOverride.bundleKey(1));
                final int trackType = bundle.getInt(TrackChooser.SelectionOverride.bundleKey(2), -1);
                if (groupIndex < 0 || trackType < 0) {
                    valid = false;
                }
                Checks.checkArgument(valid);
                Objects.requireNonNull(tracks);
                return new TrackChooser.SelectionOverride(groupIndex, tracks, trackType);
            }
            case 3: {
                final TrackGroupArray emptyArray = TrackGroupArray.EMPTY;
                final IndexedIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                // The group list sits under key "0", since Integer.toString(0, 36) is "0"; each
                // entry is restored with TrackGroup.CREATOR, with the empty list as the fallback.
                return new TrackGroupArray((TrackGroup[])((FixedCollection)BundleLists.fromBundleList(TrackGroup.CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), ArrayFixedList.EMPTY_LIST)).toArray(new TrackGroup[0]));
            }
            case 1: {
                // Values are read from keys 0 to 4 in order; missing longs default to
                // Long.MIN_VALUE + 1 and missing floats to -Float.MAX_VALUE.
                return new com.google.android.exoplayer2.r_2.g_2(bundle.getLong(com.google.android.exoplayer2.r_2.g_2.c(0), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.r_2.g_2.c(1), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.r_2.g_2.c(2), -9223372036854775807L), bundle.getFloat(com.google.android.exoplayer2.r_2.g_2.c(3), -3.4028235E38f), bundle.getFloat(com.google.android.exoplayer2.r_2.g_2.c(4), -3.4028235E38f));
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
        // Returns the affected row count from executeUpdateDelete, boxed as an Object.
        return statement.executeUpdateDelete();
    }

    public Extractor[] createExtractors() {
        return new Extractor[] {new FileFormatExtractor()};
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        final Object value;
        // Reads one JSON array from the current position; an IOException from the reader passes
        // through.
        value = JsonValues.readArray(jsonReader);
        return value;
    }
}
