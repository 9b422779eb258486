package encoding;

import java.io.IOException;

/**
 * Generic encoder that writes a value of type TValue into a context of type TContext.
 */
public interface Encoder<TValue, TContext> {
    /**
     * Encodes {@code obj} into the given context.
     */
    void encode(TValue obj, TContext ctx) throws IOException;
}
