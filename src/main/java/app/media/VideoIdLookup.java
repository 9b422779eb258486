/*
 * Finds the MediaStore row id of a video from its file path, running as a suspend lambda. It
 * queries the provider's content resolver at the provider's content URI with an exact match on the
 * _data column. It returns the first row's _id as a Long, or -1 when there is no cursor or no
 * matching row.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.provider.LocalVideoProvider$getIdFromUrl$2", f = "LocalVideoProvider.kt", l = {}, m = "invokeSuspend")
public final class VideoIdLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final LocalVideoProvider provider;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VideoIdLookup(provider, url, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new VideoIdLookup(provider, url, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        ResultKt.throwOnFailure(coroutineScope);

        Context context = this.provider.context;
        Uri uri = this.provider.contentUri;
        String[] projection = new String[]{"_id"};
        String path = url;

        // The path is bound as a selection argument rather than concatenated into the selection,
        // so characters such as quotes in it are harmless.
        String[] selectionArgs = new String[]{path};
        Cursor query = context.getContentResolver().query(uri, projection, "_data = ?", selectionArgs, null);
        if (query != null) {
            Throwable cause = null;
            Long resId = null;
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                // Only the first row counts; any further rows with the same path are ignored.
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
        // This -1 is the not-found result, used for both a null cursor and an empty one.
        return new Long(-1);
    }

    public VideoIdLookup(final LocalVideoProvider provider, final String str, final Continuation<? super VideoIdLookup> continuation) {
        super(2, (Continuation) continuation);
        this.provider = provider;
        this.url = str;
    }
}
