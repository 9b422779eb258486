package app.ads.binding;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.binding.ButtonBinding;
import app.textedit.EditTimeTextFragment;

/**
 * Observer told apart by kind; kind 4: a new start of the text's time range moves the seek bar's start and its label.
 */
public final class StartMsObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public StartMsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        switch (kind) {
            // Kind 4 needs an EditTimeTextFragment target and a non-null value. Other kinds are
            // ignored.
            case 4:
                ButtonBinding binding = ((EditTimeTextFragment) target).getBinding();
                // The start is in milliseconds, the same unit as the label below.
                binding.seekbar.setStartTime(value);
                // Shown as minutes and seconds, e.g. 65000 ms is 01:05.
                binding.tvStartTime.setText(String.format(Locale.US, "%02d:%02d", value / 60000, value / 1000 % 60));
                return;
        }
    }
}
