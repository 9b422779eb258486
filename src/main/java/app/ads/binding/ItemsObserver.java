package app.ads.binding;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.binding.ChangeStickerTimeBinding;
import app.sticker.VideoEditFragment;

/**
 * Observer told apart by kind; kind 5: the video's length becomes the sticker time seek bar's maximum and total label.
 */
public final class ItemsObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public ItemsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        switch (kind) {
            // Kind 5 needs a VideoEditFragment target and a non-null value. Other kinds are
            // ignored.
            case 5:
                ChangeStickerTimeBinding binding = (ChangeStickerTimeBinding) ((VideoEditFragment) target).getBinding();
                // The maximum is in milliseconds, the same unit as the total label below.
                binding.sbCustomTime.setMaxProgress(value);
                // Shown as minutes and seconds, e.g. 65000 ms is 01:05.
                binding.tvTotalTime.setText(String.format(Locale.US, "%02d:%02d", value / 60000, value / 1000 % 60));
                return;
        }
    }
}
