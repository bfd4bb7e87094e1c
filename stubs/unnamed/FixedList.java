// Stand-in for Guava's ImmutableList empty iterator: only the members this project calls.
package unnamed;

import java.util.NoSuchElementException;

public final class FixedList {
    /** The iterator of an empty immutable list. */
    public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator() {
        @Override public boolean hasNext() { return false; }
        @Override public Object next() { throw new NoSuchElementException(); }
        @Override public boolean hasPrevious() { return false; }
        @Override public Object previous() { throw new NoSuchElementException(); }
        @Override public int nextIndex() { return 0; }
        @Override public int previousIndex() { return -1; }
        @Override public void remove() { throw new UnsupportedOperationException(); }
        @Override public void set(Object o) { throw new UnsupportedOperationException(); }
        @Override public void add(Object o) { throw new UnsupportedOperationException(); }
    };

    private FixedList() {
    }
}
