// Stand-in for the Kotlin runtime's map-builder iterator (entries for kind 0, keys otherwise): only the members this project calls.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayMapIterator implements Iterator {
    public final ArrayMap map;
    public final byte kind;
    public int index;
    public int last = -1;

    public ArrayMapIterator(ArrayMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.map.size;
    }

    @Override
    public final Object next() {
        if (this.index >= this.map.size) {
            throw new NoSuchElementException();
        }
        this.last = this.index++;
        return this.kind == 0 ? this.map.entryAt(this.last) : this.map.keys[this.last];
    }

    @Override
    public final void remove() {
        if (this.last < 0) {
            throw new IllegalStateException();
        }
        this.map.removeAt(this.last);
        this.index = this.last;
        this.last = -1;
    }
}
