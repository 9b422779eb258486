/*
 * Kotlin suspend lambda of two arguments that reads a media file's duration in milliseconds from
 * its metadata. It returns the duration boxed as an Integer, or 0 if the metadata is missing or
 * anything throws. invoke builds a fresh instance bound to the given continuation through create,
 * then runs its body at once with Unit; the scope argument is only cast.
 */
package audio.util;

import android.media.MediaMetadataRetriever;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.util.Utils$queryDuration$2", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class AudioTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public AudioTitleCoroutine(String str, Continuation<? super AudioTitleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.path = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((AudioTitleCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation<?>) ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any file is read.
        ResultKt.throwOnFailure($result);
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            // Key 9 is METADATA_KEY_DURATION, the same key that MediaDurationReader reads.
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            if (extractMetadata == null) {
                return new Integer(0);
            }
            // A value outside the int range makes parseInt throw, and the catch below turns that
            // into 0.
            return new Integer(Integer.parseInt(extractMetadata));
        } catch (Exception unused) {
            return new Integer(0);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the path, so each invocation runs on its own instance.
        return (Continuation<Unit>) (Continuation) new AudioTitleCoroutine(path, (Continuation) continuation);
    }
}
