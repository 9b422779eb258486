// A stand-in for com.arthenica.mobileffmpeg.FFmpeg (mobile-ffmpeg, not served by Maven Central):
// only the members the app calls. A run hands the same arguments to the system's `ffmpeg`
// (Debian's, on the PATH), passes each line it logs to Config's log callback and the time it has
// processed (from `-progress pipe:1`) to Config's statistics callback, and ends with its exit code.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    private static final Set<Process> running = ConcurrentHashMap.newKeySet();
    private static final Set<Process> cancelled = ConcurrentHashMap.newKeySet();

    /** Runs the command on the executor; the callback is called on the main thread, as the library's AsyncTask does. */
    public static long executeAsync(String command, ExecuteCallback executeCallback, Executor executor) {
        long executionId = executionIdCounter.incrementAndGet();
        executor.execute(() -> {
            int returnCode = execute(executionId, parseArguments(command));
            new Handler(Looper.getMainLooper()).post(() -> executeCallback.apply(executionId, returnCode));
        });
        return executionId;
    }

    /** Stops every run in progress; they end with RETURN_CODE_CANCEL. */
    public static void cancel() {
        for (Process process : running) {
            cancelled.add(process);
            process.destroy();
        }
    }

    static int execute(long executionId, List<String> arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.add("-nostats");
        command.add("-progress");
        command.add("pipe:1");
        command.addAll(arguments);
        Process process;
        try {
            // The system's ffmpeg runs here as a child process, where the library runs its bundled
            // native ffmpeg inside the app.
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            log(executionId, e.toString());
            return 1;
        }
        running.add(process);
        try {
            Thread progressReader = new Thread(() -> readProgress(executionId, process));
            progressReader.start();
            try (BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                for (String line; (line = err.readLine()) != null; ) {
                    log(executionId, line);
                }
            }
            progressReader.join();
            int exitCode = process.waitFor();
            return cancelled.remove(process) ? RETURN_CODE_CANCEL : exitCode;
        } catch (IOException | InterruptedException e) {
            process.destroy();
            log(executionId, e.toString());
            return RETURN_CODE_CANCEL;
        } finally {
            running.remove(process);
        }
    }

    private static void readProgress(long executionId, Process process) {
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = out.readLine()) != null; ) {
                if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                    StatisticsCallback callback = Config.statisticsCallback;
                    int timeMs = (int) (Long.parseLong(line.substring(12)) / 1000);
                    if (callback != null) {
                        try {
                            // Only the time is filled in; the library's statistics also carry
                            // frame number, fps, size, bitrate and speed.
                            callback.apply(new Statistics(executionId, timeMs));
                        } catch (RuntimeException e) {
                            // as the library does, a failing callback is logged and the run goes on
                            log(executionId, "Exception thrown inside statistics callback: " + e);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException ignored) {
        }
    }

    private static void log(long executionId, String text) {
        LogCallback callback = Config.logCallback;
        // With no log callback the line is dropped, where the library prints it to logcat.
        if (callback != null) {
            try {
                callback.apply(new LogMessage(executionId, text));
            } catch (RuntimeException ignored) {
                // as the library does, a failing callback does not stop the run
            }
        }
    }

    /** Splits a command line on spaces; '...' and "..." hold spaces and are themselves dropped. */
    static List<String> parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArgument = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments;
    }
}
