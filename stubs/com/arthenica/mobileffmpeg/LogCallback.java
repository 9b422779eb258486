// A stand-in for com.arthenica.mobileffmpeg.LogCallback (mobile-ffmpeg, not served): one log line of a run.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
