// Stand-in for a camera session setting value: only the members this project calls.
package unnamed;

public final class PrimarySetting {
}
