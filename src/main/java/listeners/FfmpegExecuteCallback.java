package listeners;

import app.ffmpeg.FfmpegBase;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;

/**
 * End of a command started by FfmpegBase.executeCommand: tells the owner's execution listener
 * whether the output was written.
 */
public final class FfmpegExecuteCallback implements ExecuteCallback {
    public final FfmpegBase owner;
    public final File output;

    public FfmpegExecuteCallback(FfmpegBase owner, File output) {
        this.owner = owner;
        this.output = output;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        // The listener is read when the command ends, so the one set last is told.
        FfmpegBase.ExecutionListener listener = owner.executionListener;
        if (listener == null) {
            return;
        }
        // Success is judged by the return code alone; any other code, cancellation included,
        // reports failure without the file.
        if (returnCode == FFmpeg.RETURN_CODE_SUCCESS) {
            listener.onSuccess(output);
        } else {
            listener.onFailure();
        }
    }
}
