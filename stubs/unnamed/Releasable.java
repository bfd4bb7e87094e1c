// Stand-in for a frame that is closed after use: only the members this project calls.
package unnamed;

public interface Releasable {
    void close();
}
