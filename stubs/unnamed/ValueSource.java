// Stand-in for a value source: only the members this project calls.
package unnamed;

public interface ValueSource extends Provider {
}
