// Stand-in for the kind of a reported result: only the members this project calls.
package unnamed;

public enum ResultKind {
    UNKNOWN
}
