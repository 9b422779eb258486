package app.timing;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.binding.ButtonBinding;
import app.textedit.EditTimeTextFragment;

/**
 * Observer told apart by kind; kind 5: a new end of the text's time range moves the seek bar's end and its label.
 */
public final class DurationObserver implements Observer<Integer> {
    public final Object target;
    public final int kind;

    public DurationObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        switch (kind) {
            case 5:
                // The target must be an EditTimeTextFragment.
                ButtonBinding binding = ((EditTimeTextFragment) target).getBinding();
                // The value is unboxed, so it must not be null. Minutes are not capped at 59, so
                // 3600000 ms shows 60:00.
                binding.seekbar.setEndTime(value);
                // Shown as minutes and seconds, e.g. 65000 ms is 01:05.
                binding.tvEndTime.setText(String.format(Locale.US, "%02d:%02d", value / 60000, value / 1000 % 60));
                return;
        }
    }
}
