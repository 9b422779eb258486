/*
 * Runs as a one-shot coroutine body that converts every result in an outfit item into a FramePhoto
 * and hands the list to the record view model's exportOutfit. invoke builds a fresh instance
 * through create and runs it with Unit, so each launch starts from the captured item and activity.
 * The mapping happens in the calling coroutine, and only the export itself is launched in the view
 * model's scope, so it is tied to that view model and not to this coroutine.
 */
package app.camera.handlers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.outfit.OutfitItem;
import app.outfit.OutfitResult;
import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity;
import com.torvozo.studio.p30_time_warp.feature.camera.RecordViewModel;
import photo.FramePhoto;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine body of CameraActivity.exportOutfit: turns the outfit results
 * into photos and hands them to the record view model.
 */
@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.CameraActivity$exportOutfit$1", f = "CameraActivity.kt", l = {}, m = "invokeSuspend")
public final class ExportOutfitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OutfitItem exportResult;
    public final CameraActivity cameraActivity;

    public ExportOutfitContinuation(OutfitItem exportResult, CameraActivity cameraActivity, Continuation<? super ExportOutfitContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.exportResult = exportResult;
        this.cameraActivity = cameraActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ExportOutfitContinuation) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExportOutfitContinuation(exportResult, cameraActivity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        Iterable results = exportResult.results;
        ArrayList<FramePhoto> list = new ArrayList<>();
        Iterator iterator = results.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            OutfitResult it = (OutfitResult) element;
            String path = it.path;
            // A null path throws here and aborts the whole conversion, so no partial list is
            // exported.
            Intrinsics.checkNotNullExpressionValue(path, "it.path");
            // Width and height are passed as 0; only the path and crop offsets come from the
            // result. An empty results list still launches an export with an empty list.
            list.add(new FramePhoto(path, 0, 0, it.cropX, it.cropY));
        }
        CameraActivity activity = cameraActivity;
        CameraActivity.Companion companion = CameraActivity.Companion;
        RecordViewModel recordViewModel = activity.getRecordViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(recordViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ExportOutfitCoroutineKt.exportOutfit(recordViewModel, list, continuation));
        return Unit.INSTANCE;
    }
}
