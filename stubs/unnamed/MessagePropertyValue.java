// Stand-in for a data-encoder field-property value (the field tag, as @Protobuf carries it): only the members this project calls.
package unnamed;

public final class MessagePropertyValue {
    public final int tag;

    public MessagePropertyValue(int tag) {
        this.tag = tag;
    }
}
