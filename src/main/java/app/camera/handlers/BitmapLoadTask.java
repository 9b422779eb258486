/*
 * Runs as a coroutine body that decodes the image at a stored path and returns what the decoder
 * produces. The coroutine machinery calls invoke with a scope and a continuation. invoke builds a
 * fresh instance through create and then runs invokeSuspend, which rethrows any failure passed in
 * before it decodes.
 */
package app.camera.handlers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.media.bitmap.BitmapDecoder;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel$getBitmap$2", f = "RecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class BitmapLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Path given to the decoder, copied into every new instance that create makes.
    public final String $path;

    public BitmapLoadTask(String str, Continuation<? super BitmapLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> obj2) {
        return (Continuation) new BitmapLoadTask(this.$path, (Continuation) obj2);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((BitmapLoadTask) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returns the decoder's result directly, with no suspension point in between.
        return BitmapDecoder.decode(this.$path);
    }
}
