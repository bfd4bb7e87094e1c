// Stand-in for the AndroidX transition values maps: only the members this project calls.
package unnamed;

public final class ValuesMaps {
}
