// Stand-in for a library executor interface: only the members this project calls.
package unnamed;

public interface ExecutorHandle {
}
