// Stand-in for the coroutines library's buffered channel: only the members this project calls.
package unnamed;

public class BufferedQueue {
    public static final Object EMPTY_SLOT = new Object();

    public final int capacity;

    public BufferedQueue(int capacity) {
        this.capacity = capacity;
    }
}
