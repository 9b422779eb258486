/*
 * Abstract base for FFmpeg jobs: a subclass supplies the command line through buildArguments, and
 * executeAsync hands that string to mobile-ffmpeg on the AsyncTask thread pool and returns the
 * execution id. The helper methods build pieces of such command lines: quoted input options, timed
 * overlay filters and bracketed video stream labels. Log, statistics and completion events are
 * routed through dispatcher objects that hold this converter, and the public listener receives
 * events such as errors through MessageDispatcher.
 */
package app.media.convert;

import android.os.AsyncTask;
import android.util.Log;

import callback.ExecuteCallbackDispatcher;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.Serializable;

import logging.LogCallbackDispatcher;

import statistics.StatisticsCallbackDispatcher;

public abstract class Converter implements Serializable {
    public ConverterListener listener;
    public final String name;

    public Converter(String name) {
        this.name = name;
        // Config callbacks are global to the library, so each new Converter replaces the log and
        // statistics handlers registered by an earlier one.
        Config.enableLogCallback(new LogCallbackDispatcher(this, 9));
        Config.enableStatisticsCallback(new StatisticsCallbackDispatcher(this, 10));
    }

    public long executeAsync() {
        Log.i("Converter", "asynchronousExecute: " + buildArguments());
        String arguments = buildArguments();
        ExecuteCallbackDispatcher callback = new ExecuteCallbackDispatcher(this, 10);
        long executionId = FFmpeg.executeAsync(arguments, callback, AsyncTask.THREAD_POOL_EXECUTOR);
        return executionId;
    }

    public String inputOption(String path) {
        return "-i " + quote(path);
    }

    /**
     * Example: overlayFilter("10", "20", "1.5", "4") gives
     * overlay=x=10:y=20:enable='between(t,1.5,4)', so the overlay shows only between those
     * seconds.
     */
    public String overlayFilter(String x, String y, String st, String et) {
        StringBuilder builder = new StringBuilder();
        builder.append("overlay=x=").append(x).append(":y=").append(y).append(":enable='between(t,");
        builder.append(st);
        builder.append(',');
        builder.append(et);
        builder.append(")'");
        return builder.toString();
    }

    /**
     * Double quotes keep a path with spaces as one argument, e.g. a b.mp4 becomes "a b.mp4".
     */
    public String quote(String str) {
        StringBuilder builder = new StringBuilder();
        builder.append('\"');
        builder.append(str);
        builder.append('\"');
        return builder.toString();
    }

    /**
     * With index "2", videoLabel gives [v2] and this form gives [v2]; which ends one chain in a
     * filtergraph.
     */
    public String semicolonVideoLabel(String index) {
        return bracketLabel("v" + index) + ";";
    }

    public String bracketLabel(String srt) {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        builder.append(srt);
        builder.append(']');
        return builder.toString();
    }

    public String videoLabel(String index) {
        return bracketLabel("v" + index);
    }

    public abstract String buildArguments();

    public interface ConverterListener {
        void onError(String message);

        void onFinish(String output);

        void onLog(String message);

        void onProgress(int value, int max);

        void onStart();
    }
}
