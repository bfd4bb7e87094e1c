// Stand-in for the AndroidX ArrayMap's values view: only the members this project calls.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class MapValues extends AbstractCollection {
    public final StringArrayMap map;

    public MapValues(StringArrayMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        // Remove throws here; ArrayMap's values iterator removes the entry it last returned.
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return this.index < MapValues.this.map.size;
            }

            @Override
            public Object next() {
                return MapValues.this.map.valueAt(this.index++);
            }
        };
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
