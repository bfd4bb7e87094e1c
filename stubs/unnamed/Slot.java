// Stand-in for a key slot of a pair holder: only the members this project calls.
package unnamed;

public final class Slot {
}
