// Stand-in for a read-only list view its iterator walks by index: only the members this project calls.
package unnamed;

public abstract class ReadOnlyListView extends java.util.AbstractList {
}
