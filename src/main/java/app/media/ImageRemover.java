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

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.provider.LocalImageProvider$remove$4", f = "LocalImageProvider.kt", l = {}, m = "invokeSuspend")
public final class ImageRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long imageId;
    public final LocalImageProvider provider;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImageRemover(imageId, provider, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new ImageRemover(imageId, provider, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        ResultKt.throwOnFailure(coroutineScope);

        // Column 1 of this projection is _data, which the file deletion below reads by index.
        String[] projection = new String[]{"_id", "_data"};
        StringBuilder conds = new StringBuilder();
        // The selection reads _id IN (id); for example, id 42 gives "_id IN (42)". Because the id
        // is a long, only digits and a sign can appear there.
        conds.append("_id IN (");
        conds.append(imageId);
        conds.append(")");
        String conditions = conds.toString();
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = provider.context.getContentResolver();
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The query runs before the delete, so the cursor is obtained while the row still
            // exists.
            cursor = contentResolver.query(imageUri, projection, conditions, null, null);
            if (cursor != null) {
                provider.context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, conditions, null);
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
            // This runs whether or not a row was found, so observers of the media authority are
            // told to reload.
            provider.context.getContentResolver().notifyChange(Uri.parse("content://media"), null);
            return true;
        } catch (SecurityException error) {
            return false;
        }
    }

    public ImageRemover(final long imageId, final LocalImageProvider provider, final Continuation<? super ImageRemover> continuation) {
        super(2, (Continuation) continuation);
        this.imageId = imageId;
        this.provider = provider;
    }
}
