/*
 * Turns each ffmpeg statistics report from a converter run into a ProgressEvent holding the
 * execution id and the processed time. It then posts a DispatchRunnable carrying the converter,
 * the event and code 2 to the main looper.
 */
package statistics;

import android.os.Handler;
import android.os.Looper;

import app.media.convert.Converter;
import app.work.DispatchRunnable;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import events.ProgressEvent;

/**
 * Forwards ffmpeg statistics of a converter run to its listener on the main thread.
 */
public final class StatisticsCallbackDispatcher implements StatisticsCallback {
    public final Converter converter;
    public final int kind;

    public StatisticsCallbackDispatcher(Converter converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }

    @Override
    public final void apply(Statistics statistics) {
        // The execution id is a long and is narrowed to int here.
        ProgressEvent event = new ProgressEvent((int) statistics.getExecutionId(), statistics.getTime());
        // Posting queues the work behind pending main-thread tasks instead of running it inline.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(converter, event, 2));
    }
}
