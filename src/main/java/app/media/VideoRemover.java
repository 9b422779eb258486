package app.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.provider.LocalVideoProvider$remove$4", f = "LocalVideoProvider.kt", l = {}, m = "invokeSuspend")
public final class VideoRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long videoId;
    public final LocalVideoProvider provider;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VideoRemover(videoId, provider, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new VideoRemover(videoId, provider, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        ResultKt.throwOnFailure(coroutineScope);

        // Index 1 of this projection is _data, which the file deletion reads.
        String[] projection = new String[]{"_id", "_data"};
        StringBuilder conds = new StringBuilder();
        // The selection reads _id IN (id); for example, id 7 gives "_id IN (7)". Because the id is
        // a long, only digits and a sign can enter the text.
        conds.append("_id IN (");
        conds.append(videoId);
        conds.append(")");
        String conditions = conds.toString();
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = provider.context.getContentResolver();
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // The query runs before the delete, so the cursor is obtained while the row still
            // exists.
            cursor = contentResolver.query(videoUri, projection, conditions, null, null);
            if (cursor != null) {
                provider.context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, conditions, null);
                cursor.moveToFirst();
                // If no row matched, getString throws; the exception is printed, and the method
                // still returns true.
                try {
                    new File(cursor.getString(1)).delete();
                } catch (Exception error) {
                    error.printStackTrace();
                }
                cursor.close();
            }
            // Sent even when no row was found, so observers of the media authority always reload.
            provider.context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
            return true;
        } catch (SecurityException error) {
            return false;
        }
    }

    public VideoRemover(final long videoId, final LocalVideoProvider provider, final Continuation<? super VideoRemover> continuation) {
        super(2, (Continuation) continuation);
        this.videoId = videoId;
        this.provider = provider;
    }
}
