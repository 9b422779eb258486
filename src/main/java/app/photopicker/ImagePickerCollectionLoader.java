package app.photopicker;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Suspending source of the photo albums shown in the picker.
 */
public interface ImagePickerCollectionLoader {
    Object loadImagePickerCollections(Continuation<? super List<ImagePickerCollection>> continuation);
}
