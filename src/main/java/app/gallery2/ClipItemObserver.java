package app.gallery2;

import app.media.model.Photo;

/**
 * Forwards photo clicks to the view model unless clicks are blocked.
 */
public final class ClipItemObserver extends mf.g_2 implements lf.l_2 {

    public final PhotoFragment fragment;

    public ClipItemObserver(PhotoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object item) {
        Photo it = (Photo) item;
        mf.f_2.g(it, "it");
        PhotoFragment photoFragment = this.fragment;
        Object blocked = photoFragment.getViewModel().photoClickBlocked.d();
        // The blocked flag must have a value before the first click; a null value fails here and
        // never reaches the cast.
        mf.f_2.e(blocked);
        // The click is only forwarded while the view model does not block it
        if (!(Boolean) blocked) {
            this.fragment.getViewModel().photoClicked.j(it);
        }

        return cf.h_2.a;
    }

}
