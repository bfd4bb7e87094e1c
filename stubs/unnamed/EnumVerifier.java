// Stand-in for a data-encoder field-property value (the field tag, as @Protobuf carries it): only the members this project calls.
package unnamed;

public final class EnumVerifier extends ConverterOption {
    public EnumVerifier(int tag) {
        super(tag);
    }
}
