// Stand-in for a read-only random-access list its iterators walk by index: only the members this project calls.
package unnamed;

public abstract class ReadOnlyList extends java.util.AbstractList {
}
