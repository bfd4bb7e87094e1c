// Stand-in for the source of a photo result: only the members this project calls.
package unnamed;

public enum ResultSource {
    UNKNOWN
}
