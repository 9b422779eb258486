package encoding;

/**
 * An {@link Encoder} that writes into a {@link TypedEncoderContext}.
 *
 * @param <T> type of object that this encoder can encode.
 */
public interface TypedEncoder<T> extends Encoder<T, TypedEncoderContext> {
}
