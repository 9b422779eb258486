package app.camera.handlers;

import app.eventloop.CoroutineScope;

import coroutines.Continuation;
import functions.Function2;
import imaging.BitmapDecoder;
import lang.Unit;
import results.ResultKt;
import suspend.DebugMetadata;
import suspend.SuspendLambda;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel$getBitmap$2", f = "RecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class BitmapLoadTask extends SuspendLambda implements Function2 {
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
        return ((BitmapLoadTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returns whatever the decoder gives, so a caller must handle its failure result for an
        // unreadable path.
        return BitmapDecoder.decode(this.$path);
    }
}
