/*
 * Coroutine body that calls the photo picker activity's loadNativeAd when it runs, with no
 * suspension point before it. create builds a fresh copy bound to the same activity, and invoke
 * runs that copy's invokeSuspend with Unit, the usual path a launched suspend lambda takes. The
 * result check rethrows any failure passed in first, so loadNativeAd runs only after a successful
 * resume.
 */
package app.photopicker;

import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity$loadNativeAds$adLoader$1$1", f = "PhotoPickerActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadNativeAdsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The captured activity. The coroutine keeps a reference to it until the body has run.
    public final PhotoPickerActivity activity;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored because the body needs only the activity.
        return (Continuation<Unit>) (Continuation) new LoadNativeAdsContinuation(this.activity, (Continuation) continuation);
    }

    public LoadNativeAdsContinuation(PhotoPickerActivity photoPickerActivity, Continuation<? super LoadNativeAdsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = photoPickerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadNativeAdsContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.activity.loadNativeAd();
        return Unit.INSTANCE;
    }
}
