// Stand-in for protobuf-lite's FieldSet (a message's extension values): only the members this project calls.
package unnamed;

import java.util.Iterator;

public final class FieldSet implements Cloneable {
    public static final FieldSet DEFAULT_INSTANCE = new FieldSet();
    public SmallSortedMap fields = new SmallSortedMap();
    public boolean isImmutable;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** The size of one extension value depends on its declared type, which only the extension's schema knows. */
    public static int computeSize(ExtensionDescriptor descriptor, Object value) {
        throw new UnsupportedOperationException("Extension schema not available");
    }

    public void makeImmutable() {
        isImmutable = true;
    }

    /** Extension values are kept as set; none carries required fields of its own here. */
    public boolean isInitialized() {
        return true;
    }

    public Iterator iterator() {
        return fields.entrySet().iterator();
    }

    public void setField(ExtensionDescriptor descriptor, Object value) {
        if (isImmutable) {
            throw new UnsupportedOperationException("FieldSet is immutable");
        }
        // The value is stored as given, while protobuf-lite's setField first checks its type
        // against the descriptor and copies a repeated value's list.
        fields.put(descriptor, value);
    }

    @Override
    public FieldSet clone() {
        FieldSet copy = new FieldSet();
        for (Object entry : fields.entrySet()) {
            SmallSortedEntry e = (SmallSortedEntry) entry;
            copy.fields.put(e.getKey(), e.getValue());
        }
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSet && fields.equals(((FieldSet) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
