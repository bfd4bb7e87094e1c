// Stand-in for protobuf-lite's FieldSet, under a name this project gives it: only the members this project calls.
// No extension is registered in this project, so a set never holds a value.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtensionFieldSet {
    public static final ExtensionFieldSet DEFAULT_INSTANCE = new ExtensionFieldSet();
    public SortedFieldMap fields;
    public boolean immutable;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /** The size of one extension value depends on its declared type, which only the extension's schema knows. */
    public static int entrySize(Map.Entry entry) {
        throw new UnsupportedOperationException("Extension schema not available");
    }

    public void makeImmutable() {
        immutable = true;
    }

    public boolean isInitialized() {
        return true;
    }

    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public ExtensionFieldSet clone() {
        ExtensionFieldSet copy = new ExtensionFieldSet();
        // The copy shares this set's fields map, while protobuf-lite's clone puts each entry into
        // a new map.
        copy.fields = fields;
        return copy;
    }
}
