// Stand-in for the node a target handler is attached to: only the members this project calls.
package unnamed;

public interface ConfigNode {
}
