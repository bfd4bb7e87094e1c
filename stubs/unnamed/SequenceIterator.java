// Stand-in for the coroutine channel iterator: only the members this project calls.
package unnamed;

public interface SequenceIterator {
}
