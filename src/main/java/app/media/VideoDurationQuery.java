/*
 * Reads a media file's duration in milliseconds with MediaMetadataRetriever, running as a suspend
 * lambda started through invoke and invokeSuspend. Every failure yields 0 instead of an error.
 */
package app.media;

import android.media.MediaMetadataRetriever;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.provider.LocalVideoProvider$queryDuration$2", f = "LocalVideoProvider.kt", l = {}, m = "invokeSuspend")
public final class VideoDurationQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VideoDurationQuery(path, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        return new VideoDurationQuery(path, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        ResultKt.throwOnFailure(coroutineScope);
        // 0 is returned both for a missing duration tag and for any exception, so a caller cannot
        // tell those cases apart.
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationString == null) {
                return new Integer(duration);
            }
            // The tag holds a decimal string, so "183500" gives 183500 ms; a non-numeric value
            // throws NumberFormatException, and the catch below turns that into 0.
            duration = Integer.parseInt(durationString);

            return duration;
        } catch (Exception e) {
            return 0;
        } finally {
            // The retriever holds native resources, so it is released on every path, including the
            // early return. An error thrown by release is dropped so that it cannot replace the
            // result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public VideoDurationQuery(final String path, final Continuation<? super VideoDurationQuery> continuation) {
        super(2, (Continuation) continuation);
        this.path = path;
    }
}
