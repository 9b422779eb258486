/*
 * Runnable that delivers an error message to the converter's listener when run.
 */
package app.media.convert;

public final class MessageDispatcher implements Runnable {
    public final Converter converter;
    public final String message;

    @Override
    public final void run() {
        Converter converter = this.converter;
        String message = this.message;
        // The listener is read at run time, so if none is set then the message is dropped.
        Converter.ConverterListener listener = converter.listener;
        if (listener != null) {
            listener.onError(message);
        }
    }

    public MessageDispatcher(Converter converter, String message) {
        this.converter = converter;
        this.message = message;
    }
}
