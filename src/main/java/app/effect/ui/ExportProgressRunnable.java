/*
 * Runnable, to be posted to the main thread, that copies a progress value into the effect screen's
 * audio seek bar. If the result code is -1, it also shows a short toast saying the file is
 * unreadable and closes the screen.
 */
package app.effect.ui;

import android.widget.Toast;

import com.warptime.tiktokfilter.timewarpscan.R;
import com.torvozo.studio.p30_time_warp.feature.edit.ui.effect.AudioEffectActivity;

import app.binding.EffectEditBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExportProgressRunnable implements Runnable {
    public final AudioEffectActivity activity;
    public final int progress;
    public final int resultCode;

    public ExportProgressRunnable(AudioEffectActivity activity, int progress, int resultCode) {
        this.activity = activity;

        this.progress = progress;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        AudioEffectActivity actualEventData = this.activity;

        int i = this.progress;
        int rc = this.resultCode;
        Intrinsics.checkNotNullParameter(actualEventData, "this$0");
        ((EffectEditBinding) actualEventData.getBinding()).audioSeekbar.setProgress(i);
        // -1 (the player's length when it has none) means the audio file could not be read
        if (rc == -1) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(actualEventData, R.string.msg_file_is_unreadable, 0).show();
            // Finishing ends the screen, so no further playback state is used after an unreadable
            // file.
            actualEventData.finish();
        }

    }
}
