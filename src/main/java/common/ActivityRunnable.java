package common;

import android.app.Activity;
import android.widget.Toast;

import com.warptime.tiktokfilter.timewarpscan.R;

/**
 * Posted to an activity's UI thread. Kind 2 tells the user that the effect could not be saved.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 2 does anything. Every other kind returns without showing a message.
        switch (kind) {
            case 2:
                // A Toast needs a thread with a Looper, which is why this runnable is posted to
                // the UI thread.
                Toast.makeText(activity, R.string.msg_effect_save_failed, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
