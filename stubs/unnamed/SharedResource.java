// Stand-in for the source of a record snapshot: only the members this project calls.
package unnamed;

public final class SharedResource {
}
