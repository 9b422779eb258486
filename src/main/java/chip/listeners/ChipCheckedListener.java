/*
 * Relays a Chip's checked-state changes to the chip's internal listener and then to its public
 * listener, skipping either one when it is unset.
 */
package chip.listeners;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MaterialCheckable.OnCheckedChangeListener<Chip> internalListener = chip.onCheckedChangeListenerInternal;
        if (internalListener != null) {
            // The internal listener receives the chip itself, while the public listener below
            // receives the button view that fired the change.
            internalListener.onCheckedChanged(chip, isChecked);
        }
        CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
