package events;

/**
 * One progress report of a converter run: the run's id and the time it has processed, in
 * milliseconds.
 */
public final class ProgressEvent {
    /**
     * Holds the ffmpeg execution id narrowed to int; total holds processed time.
     */
    public final int current;
    public final int total;

    public ProgressEvent(int current, int total) {
        this.current = current;
        this.total = total;
    }
}
