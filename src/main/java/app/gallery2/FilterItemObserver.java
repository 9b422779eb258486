package app.gallery2;

import app.media.model.Video;

/**
 * Forwards video clicks to the view model unless clicks are blocked.
 */
public final class FilterItemObserver extends mf.g_2 implements lf.l_2 {

    public final VideoFragment fragment;

    public FilterItemObserver(VideoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object item) {
        Video it = (Video) item;
        mf.f_2.g(it, "it");
        VideoFragment videoFragment = this.fragment;
        Object blocked = videoFragment.getViewModel().videoClickBlocked.d();
        // The blocked flag must have a value before the first click; a null value fails here and
        // never reaches the cast.
        mf.f_2.e(blocked);
        // The click is only forwarded while the view model does not block it
        if (!(Boolean) blocked) {
            this.fragment.getViewModel().videoClicked.j(it);
        }

        return cf.h_2.a;
    }
}
