// Stand-in for the generated encoder the adapter table registers for MetadataParser: only the members this project calls.
package unnamed;

public final class MetadataParserAdapter implements Consumer2 {
    public static final MetadataParserAdapter INSTANCE = new MetadataParserAdapter();

    // Like the other encoders in the table, it encodes no value.
    @Override
    public final void accept(Object value, Object context) {
        // Always throws, where generated encoders add fields.
        throw new ClassCastException();
    }
}
