// A stand-in for com.arthenica.mobileffmpeg.StatisticsCallback (mobile-ffmpeg, not served).
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
