package app.ui.controls;

import android.view.View;

/**
 * Click listener of the camera's bottom panel; the action code picks the target and the behaviour.
 * Case 0 switches the scan to video mode (busy), the counterpart of ActionClickListener case 0.
 */
public final class VideoClickListener implements View.OnClickListener {

    public final Object target; public final int clickAction;

    public VideoClickListener(Object t, int action) {
        this.clickAction = action;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0 -> {
                BottomFragment fragment = (BottomFragment) target;
                fragment.getViewModel().startRecordDefault();
                // The busy flag is set with setValue, which must run on the main thread, as a
                // click handler does.
                fragment.getViewModel().busyLiveData.setValue(Boolean.TRUE);
            }
        }
    }
}
