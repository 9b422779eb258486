/*
 * Maps database values by type: type 0 returns null, type 2 turns a cursor into a list of
 * contexts, and types 3, 4 and 5 serialize a ka.a0_2 to UTF-8 bytes; no instance uses type 1. e
 * and a ignore type: e rebuilds a c0_2 rating from a Bundle and a calls S() on its argument.
 */
package app.core;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class RecordMapper implements p.a_2, i4.g0_2.b_2, j6.m_2.a_2, com.google.android.exoplayer2.f_2.a_2 {
    public static final RecordMapper DEFAULT_INSTANCE = new RecordMapper(0);
    public static final RecordMapper CURSOR_INSTANCE = new RecordMapper(2);
    public static final RecordMapper BLOB_INSTANCE = new RecordMapper(3);
    public static final RecordMapper TEXT_INSTANCE = new RecordMapper(4);
    public static final RecordMapper JSON_INSTANCE = new RecordMapper(5);
    public final int type;

    public RecordMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 0:
                o1.b_2 database = (o1.b_2) obj;
                return null;
            case 2:
                // Reads one context per row; column 3 holds Base64 extras.
                Cursor cursor = (Cursor) obj;
                y3.a_2 encoding = i4.g0_2.y;
                ArrayList arrayList = new ArrayList<>();
                // Iteration starts from the cursor's current position, so an empty or already
                // exhausted cursor returns an empty list; closing the cursor is left to its owner.
                while (cursor.moveToNext()) {
                    b4.p_2.a_2 builder = b4.p_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(l4.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null column leaves extras null; flag 0 selects Base64.DEFAULT decoding.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    b4.i_2.b_2 contextBuilder = (b4.i_2.b_2) builder;
                    contextBuilder.b = extras;
                    arrayList.add(contextBuilder.a());
                }
                return arrayList;
            default:
                return oa.a_2.b.h((ka.a0_2) obj).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // The value passed to j6.a_2.a is true only when the int under b(0) is 2; a missing key
        // reads as -1 and yields false.
        j6.a_2.a(bundle.getInt(com.google.android.exoplayer2.c0_2.b(0), -1) == 2);
        int maxStars = bundle.getInt(com.google.android.exoplayer2.c0_2.b(1), 5);
        float rating = bundle.getFloat(com.google.android.exoplayer2.c0_2.b(2), -1.0f);
        // -1.0f marks an absent rating: a bundle with b(0) = 2 and no b(1) or b(2) gives c0_2(5),
        // while adding b(2) = 3.5 gives c0_2(5, 3.5f).
        if (rating == -1.0f) {
            return new com.google.android.exoplayer2.c0_2(maxStars);
        }
        return new com.google.android.exoplayer2.c0_2(maxStars, rating);
    }

    @Override
    public void a(Object obj) {
        ((com.google.android.exoplayer2.x_2.d_2) obj).S();
    }
}
