/*
 * Turns ffmpeg's completion for one converter into a report. On success the converter's listener
 * gets the converter's name field; any other return code becomes an error text that
 * MessageDispatcher delivers from the main looper.
 */
package callback;

import android.os.Handler;
import android.os.Looper;

import app.media.convert.Converter;
import app.media.convert.MessageDispatcher;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * End of a converter run: the listener gets the output path through onLog when ffmpeg succeeded,
 * otherwise an error message.
 */
public final class ExecuteCallbackDispatcher implements ExecuteCallback {
    public final Converter converter;
    public final int kind;

    public ExecuteCallbackDispatcher(Converter converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        // The listener is read when the run ends, not when this object is built, so a listener set
        // after the run began still hears the result. A null listener makes a success pass
        // silently.
        Converter.ConverterListener listener = converter.listener;
        if (returnCode == FFmpeg.RETURN_CODE_SUCCESS) {
            if (listener != null) {
                listener.onLog(converter.name);
            }
        } else {
            // For example, return code 255 gives "ffmpeg failed with return code 255".
            String message = "ffmpeg failed with return code " + returnCode;
            // The error is posted instead of delivered here, so it reaches the converter on the
            // main thread whatever thread calls apply.
            new Handler(Looper.getMainLooper()).post(new MessageDispatcher(converter, message));
        }
    }
}
