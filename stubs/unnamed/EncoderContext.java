// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

public interface EncoderContext {
}
