/*
 * Coroutine body that opens the crop dialog for a chosen image path over the photo picker
 * activity. It follows the usual suspend lambda path. create copies the captured path and
 * activity, invoke runs that copy, and invokeSuspend rethrows a failed result before doing any
 * work. The path reaches the dialog only through its arguments bundle under the key
 * arg_image_path, so the dialog must read that same key.
 */
package app.photopicker;

import com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.studio.p30_time_warp.feature.camera.pickerimage.PhotoPickerActivity$selectedPhoto$1", f = "PhotoPickerActivity.kt", l = {}, m = "invokeSuspend")
public final class SelectedPhotoCropContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PhotoPickerActivity activity;
    public final String imagePath;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The constructor takes the path first and the activity second, the reverse of the field
        // order above.
        return (Continuation<Unit>) (Continuation) new SelectedPhotoCropContinuation(this.imagePath, this.activity, (Continuation) continuation);
    }

    public SelectedPhotoCropContinuation(String imagePath, PhotoPickerActivity photoPickerActivity, Continuation<? super SelectedPhotoCropContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.imagePath = imagePath;
        this.activity = photoPickerActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SelectedPhotoCropContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String path = this.imagePath;
        // A null path throws here, before any dialog is built.
        Intrinsics.checkNotNullParameter(path, "imagePath");
        CropDialog cropDialog = new CropDialog();
        // Because the path is passed as fragment arguments, the fragment manager restores it if it
        // recreates the dialog.
        cropDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("arg_image_path", path)));
        // Shown through the activity's fragment manager under the tag CropDialog, which can be
        // used later to find the dialog.
        cropDialog.show(this.activity.getSupportFragmentManager(), "CropDialog");
        return Unit.INSTANCE;
    }
}
