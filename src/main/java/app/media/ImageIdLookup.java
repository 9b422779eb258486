/*
 * Finds the MediaStore row id of an image from its file path, running as a suspend lambda. It
 * queries the provider's content resolver at the provider's content URI, matching the _data column
 * exactly. It returns the _id of the first matching row as a Long, or -1 when the resolver gives
 * no cursor or no row matches.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.provider.LocalImageProvider$getIdFromUrl$2", f = "LocalImageProvider.kt", l = {}, m = "invokeSuspend")
public final class ImageIdLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final LocalImageProvider provider;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImageIdLookup(provider, url, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new ImageIdLookup(provider, url, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        ResultKt.throwOnFailure(coroutineScope);

        String TAG = "LocalImageProvider";
        String message = "removeImageScopedStorage: query";
        // Writes a debug log line with a fixed message before each query.
        Log.d(TAG, message);
        Context context = this.provider.context;
        Uri uri = this.provider.contentUri;
        String[] projection = new String[]{"_id"};
        String path = url;

        // The path goes in as a bound selection argument instead of being spliced into the
        // selection text, so quotes in it need no escaping.
        String[] selectionArgs = new String[]{path};
        Cursor query = context.getContentResolver().query(uri, projection, "_data = ?", selectionArgs, null);
        if (query != null) {
            Throwable cause = null;
            Long resId = null;
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                // Only the first row is read; if several rows share the path, the others are
                // ignored.
                if (query.moveToFirst()) {
                    long id = query.getLong(columnIndexOrThrow);
                    resId = new Long(id);
                } else {
                    query.close();
                }
            } catch (Throwable error) {
                CloseableKt.closeFinally(query, error);
                throw error;
            }
            CloseableKt.closeFinally(query, cause);
            if (resId != null) {
                return resId;
            }
        }
        // This -1 is the not-found result, reached both when the cursor is null and when no row
        // matched.
        return new Long(-1);
    }

    public ImageIdLookup(final LocalImageProvider provider, final String url, final Continuation<? super ImageIdLookup> continuation) {
        super(2, (Continuation) continuation);
        this.provider = provider;
        this.url = url;
    }
}
