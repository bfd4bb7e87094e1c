// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

import java.io.IOException;

/**
 * The context an object encoder writes through: each add goes to the writer under the field the
 * writer set. Only one value may be added per encode; nested is set once one has been.
 */
public final class ValueEncoderContext implements ObjectEncoderContext {
    public final ProtobufWriter writer;
    public final byte kind;
    public boolean nested;
    public FieldDescriptor field;
    public boolean skipDefault;

    public ValueEncoderContext(ProtobufWriter writer, byte kind) {
        this.writer = writer;
        this.kind = kind;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object value) throws IOException {
        if (this.nested) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.nested = true;
        this.writer.encodeValue(descriptor, value, this.skipDefault);
        return this;
    }
}
