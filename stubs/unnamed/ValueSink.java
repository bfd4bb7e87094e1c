// Stand-in for a value sink of the encoder registry: only the members this project calls.
package unnamed;

public final class ValueSink {
}
