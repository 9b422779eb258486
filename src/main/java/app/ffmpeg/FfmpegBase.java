/*
 * Shared base for FFmpeg tasks. executeCommand registers a statistics callback that turns FFmpeg's
 * elapsed time into a percentage. It then starts the command asynchronously with an execute
 * callback that knows the output file. Progress reaches observers through both the progress
 * LiveData and the optional progressListener. executionListener is a public hook that the execute
 * callback can use.
 */
package app.ffmpeg;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import listeners.FfmpegExecuteCallback;

public abstract class FfmpegBase {
    public ProgressListener progressListener;
    public ExecutionListener executionListener;
    public final MutableLiveData<Integer> progress = new MutableLiveData<Integer> ();

    /**
     * totalTime is the expected duration, in the same unit as the statistics time, and divides
     * every reported time, so it must be positive.
     */
    public final void executeCommand(String cmd, File output, float totalTime) {
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        // The statistics callback is set through the static Config before the command starts, so
        // the first updates are not missed.
        Config.enableStatisticsCallback(new FfmpegStatisticsCallback(totalTime, this));
        FfmpegExecuteCallback callback = new FfmpegExecuteCallback(this, output);
        // Returns at once. The command runs on AsyncTask's shared thread pool.
        FFmpeg.executeAsync(cmd, callback, AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final String quotePath(File file) {
        // Quoting keeps a path that contains spaces as a single argument inside the command
        // string.
        return '\"' + file.getAbsolutePath()+ '\"';
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public interface ExecutionListener {
        void onSuccess(File outPutFile);

        void onFailure();

        void onStart();
    }


}
