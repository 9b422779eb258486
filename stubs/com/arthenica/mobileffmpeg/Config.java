// A stand-in for com.arthenica.mobileffmpeg.Config (mobile-ffmpeg, not served by Maven Central):
// only the members the app calls. It holds the global log and statistics callbacks that FFmpeg uses.
package com.arthenica.mobileffmpeg;

public class Config {
    static volatile LogCallback logCallback;
    static volatile StatisticsCallback statisticsCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
