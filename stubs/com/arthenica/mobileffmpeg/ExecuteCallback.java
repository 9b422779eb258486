// A stand-in for com.arthenica.mobileffmpeg.ExecuteCallback (mobile-ffmpeg, not served): end of an async run.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
