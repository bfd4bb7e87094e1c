// Stand-in for protobuf-lite's extension lookup key (containing type and field number): only the members this project calls.
package unnamed;

/**
 * Matches extensions by containing-type identity plus field number, as protobuf-lite's registry
 * does.
 */
public final class ExtensionKey {
    public final Object containingType;
    public final int number;
    public FieldType fieldType;

    public ExtensionKey(int number, MessageLite containingType) {
        this.containingType = containingType;
        this.number = number;
    }

    public ExtensionKey(LiteMessage containingType, int number) {
        this.containingType = containingType;
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExtensionKey)) {
            return false;
        }
        ExtensionKey that = (ExtensionKey) other;
        return containingType == that.containingType && number == that.number;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(containingType) * 65535 + number;
    }
}
