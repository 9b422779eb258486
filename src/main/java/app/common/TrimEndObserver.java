package app.common;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.binding.ChangeStickerTimeBinding;
import app.sticker.VideoEditFragment;

/**
 * Observer told apart by kind; kind 6: a new sticker end moves the seek bar's end and its label.
 */
public final class TrimEndObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public TrimEndObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        // Any kind other than 6 does nothing.
        switch (kind) {
            case 6:
                // target must be a VideoEditFragment whose binding is a ChangeStickerTimeBinding,
                // or these casts throw.
                ChangeStickerTimeBinding binding = (ChangeStickerTimeBinding) ((VideoEditFragment) target).getBinding();
                // value is unboxed here, so a null would throw.
                binding.sbCustomTime.setEndTime(value);
                // Shown as minutes and seconds, e.g. 65000 ms is 01:05.
                binding.tvEndTime.setText(String.format(Locale.US, "%02d:%02d", value / 60000, value / 1000 % 60));
                return;
        }
    }
}
