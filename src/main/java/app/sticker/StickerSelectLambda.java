/*
 * Takes an ImageLayer and passes it to the edit activity's onFloatingItemSelected. The activity is
 * looked up through the fragment on every call.
 */
package app.sticker;

import app.editor.ImageLayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StickerSelectLambda extends Lambda implements Function1 {
    public final StickerFragment fragment;

    public StickerSelectLambda(StickerFragment fragment) {

        super(1);
        this.fragment = fragment;
    }

    public final Object invoke(Object item) {
        ImageLayer sticker = (ImageLayer) item;
        this.fragment.getEditActivity().onFloatingItemSelected(sticker);
        return Unit.INSTANCE;
    }
}
