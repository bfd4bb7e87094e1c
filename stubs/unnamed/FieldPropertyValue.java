// Stand-in for a data-encoder field-property value (the field tag, as @Protobuf carries it): only the members this project calls.
package unnamed;

public final class FieldPropertyValue {
    public final int tag;

    public FieldPropertyValue(int tag) {
        this.tag = tag;
    }
}
