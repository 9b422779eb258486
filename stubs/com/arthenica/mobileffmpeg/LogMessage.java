// A stand-in for com.arthenica.mobileffmpeg.LogMessage (mobile-ffmpeg, not served): a line ffmpeg wrote.
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final long executionId;
    private final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public String getText() {
        return text;
    }
}
