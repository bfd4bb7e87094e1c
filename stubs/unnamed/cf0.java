// Stand-in for a scheduled executor: only the members this project calls.
package unnamed;

public interface cf0 {
}
