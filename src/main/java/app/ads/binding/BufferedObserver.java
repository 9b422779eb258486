package app.ads.binding;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.binding.ButtonBinding;
import app.textedit.EditTimeTextFragment;

/**
 * Observer told apart by kind; kind 4: the text's time page takes the media's full length as the seek bar's maximum and total label.
 */
public final class BufferedObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public BufferedObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        // Kind 4 needs an EditTimeTextFragment target and a non-null value. Other kinds do
        // nothing.
        switch (kind) {
            case 4:
                ButtonBinding binding = ((EditTimeTextFragment) target).getBinding();
                // The maximum is in milliseconds, the same unit as the value.
                binding.seekbar.setMaxProgress(value);
                // Shown as minutes and seconds, e.g. 65000 ms is 01:05.
                binding.tvTotalTime.setText(String.format(Locale.US, "%02d:%02d", value / 60000, value / 1000 % 60));
                return;
        }
    }
}
