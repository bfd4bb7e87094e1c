/*
 * BaseHolder for one value, exposing CodecConstants.DEFAULT_KEY as its default codec.
 */
package unnamed;

public final class ValueHolder extends BaseHolder {
    public static final TypedKey defaultCodec = CodecConstants.DEFAULT_KEY;

    public ValueHolder( Object value) {
        super(value);
    }
}
