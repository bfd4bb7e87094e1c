// Stand-in for the encoder library's encoder context: only the members this project calls.
package unnamed;

public interface ft0 {
}
