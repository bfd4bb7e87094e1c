// Stand-in for a setting of a session config: only the members this project calls.
package unnamed;

public final class TertiarySetting {
}
