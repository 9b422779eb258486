package logging;

import android.util.Log;

import app.media.convert.Converter;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

/**
 * Writes each line ffmpeg logs during a converter run to the Android log.
 */
public final class LogCallbackDispatcher implements LogCallback {
    public final Converter converter;
    public final int kind;

    public LogCallbackDispatcher(Converter converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }

    @Override
    public final void apply(LogMessage message) {
        // Every line, whatever its ffmpeg level, is logged at debug level under the tag Converter.
        Log.d("Converter", message.getText());
    }
}
