package app.playstate;

import androidx.lifecycle.Observer;

import app.textedit.EditTimeTextFragment;

/**
 * Observer told apart by kind; kind 8: the text time page's play request starts the preview
 * (true) or pauses it (false).
 */
public final class PlayRequestObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public PlayRequestObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        switch (kind) {
            case 8:
                EditTimeTextFragment fragment = (EditTimeTextFragment) target;
                // value is unboxed, so a null request would throw. Kinds other than 8 do nothing.
                if (value) {
                    fragment.getWarpViewModel().play();
                } else {
                    fragment.getWarpViewModel().pause();
                }
                return;
        }
    }
}
