package encoding;

/**
 * An {@link Encoder} that writes into an {@link EncoderContext}.
 *
 * @param <T> type of object that this encoder can encode.
 */
public interface ObjectEncoder<T> extends Encoder<T, EncoderContext> {

}
