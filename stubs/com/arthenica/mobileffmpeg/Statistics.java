// A stand-in for com.arthenica.mobileffmpeg.Statistics (mobile-ffmpeg, not served): how far a run has got.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long executionId;
    private final int time;

    public Statistics(long executionId, int time) {
        this.executionId = executionId;
        this.time = time;
    }

    public long getExecutionId() {
        return executionId;
    }

    /** Time processed so far, in milliseconds. */
    public int getTime() {
        return time;
    }
}
