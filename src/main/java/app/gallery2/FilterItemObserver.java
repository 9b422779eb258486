/*
 * Single-argument function bound to a VideoFragment. It takes a Video and stores it as
 * selectedVideo unless hasPermission holds true, and it always returns Unit.
 */
package app.gallery2;

import app.media.model.Video;

public final class FilterItemObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {

    public final VideoFragment fragment;

    public FilterItemObserver(VideoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Object item) {
        // A non-Video argument fails this cast, and a null one fails the check on the next line.
        Video it = (Video) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        VideoFragment videoFragment = this.fragment;
        Object blocked = videoFragment.getViewModel().hasPermission.getValue();
        // hasPermission must already hold a value; a null throws here, and then no video is
        // selected.
        kotlin.jvm.internal.Intrinsics.checkNotNull(blocked);
        // The click is only forwarded while the view model does not block it
        if (!(Boolean) blocked) {
            this.fragment.getViewModel().selectedVideo.setValue(it);
        }

        return kotlin.Unit.INSTANCE;
    }
}
