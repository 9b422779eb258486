/*
 * Single-argument function bound to a PhotoFragment. It takes a Photo and stores it as
 * selectedImage unless isReloading holds true, and it always returns Unit.
 */
package app.gallery2;

import app.media.model.Photo;

public final class ClipItemObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final PhotoFragment fragment;

    public ClipItemObserver(PhotoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Object item) {
        // A non-Photo argument fails this cast, and a null one fails the check on the next line.
        Photo it = (Photo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        PhotoFragment photoFragment = this.fragment;
        Object blocked = photoFragment.getViewModel().isReloading.getValue();
        // isReloading must already hold a value; a null throws here before anything is selected.
        kotlin.jvm.internal.Intrinsics.checkNotNull(blocked);
        // The click is only forwarded while the view model does not block it
        if (!(Boolean) blocked) {
            this.fragment.getViewModel().selectedImage.setValue(it);
        }

        return kotlin.Unit.INSTANCE;
    }

}
