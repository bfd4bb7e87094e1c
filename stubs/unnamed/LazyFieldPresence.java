// Stand-in for the protobuf lazy field presence marker: only the members this project calls.
package unnamed;

public final class LazyFieldPresence {
}
