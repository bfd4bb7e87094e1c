// Stand-in for a library future marker interface: only the members this project calls.
package unnamed;

public interface FutureMarker {
}
