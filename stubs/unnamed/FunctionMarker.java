// Stand-in for the Kotlin function marker type: only the members this project calls.
package unnamed;

public interface FunctionMarker {
}
