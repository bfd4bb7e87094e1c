// Stand-in for TODO: only the members this project calls.
package unnamed;

public interface BiConsumer2 {
}
