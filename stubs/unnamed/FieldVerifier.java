// Stand-in for a data-encoder field-property value (the field tag), merged with protobuf-lite's enum verifier: only the members this project calls.
package unnamed;

public final class FieldVerifier extends ConverterOption {
    public static final FieldVerifier INSTANCE = new FieldVerifier(0);

    public FieldVerifier(int tag) {
        super(tag);
    }
}
