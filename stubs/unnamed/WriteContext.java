// Stand-in for a write context of the encoder registry: only the members this project calls.
package unnamed;

public class WriteContext {
}
