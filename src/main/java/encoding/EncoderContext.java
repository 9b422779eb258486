/*
 * Declares the sink that encoders write named fields into; each call returns a context so writes
 * can be chained, and any call may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface EncoderContext {
    public EncoderContext encodeObject(FieldDescriptor field, Object value) throws IOException;
    public EncoderContext encodeBoolean(FieldDescriptor field, boolean value) throws IOException;
    public EncoderContext encodeInt(FieldDescriptor field, int value) throws IOException;
    public EncoderContext encodeLong(FieldDescriptor field, long value) throws IOException;
}
