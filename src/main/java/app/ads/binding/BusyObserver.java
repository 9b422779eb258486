package app.ads.binding;

import androidx.lifecycle.Observer;

import app.binding.FragmentLayoutBottomBinding;
import app.ui.controls.BottomFragment;

/**
 * Observer of the camera's busy (video mode) flag; the kind picks the target. Case 1 marks the
 * photo or video button of the bottom panel as the active one.
 */
public final class BusyObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public BusyObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean busy) {
        switch (kind) {
            case 1: {
                FragmentLayoutBottomBinding binding = (FragmentLayoutBottomBinding) ((BottomFragment) target).getBinding();
                // A null value counts as photo mode.
                boolean video = busy != null && busy;
                // 0 is VISIBLE and 8 is GONE. In video mode the active video icon and the plain
                // photo icon show, and the other pair hides.
                binding.ivVideoActivate.setVisibility(video ? 0 : 8);
                binding.ivVideo.setVisibility(video ? 8 : 0);
                binding.ivPhotoActivate.setVisibility(video ? 8 : 0);
                binding.ivPhoto.setVisibility(video ? 0 : 8);
                return;
            }
        }
    }
}
