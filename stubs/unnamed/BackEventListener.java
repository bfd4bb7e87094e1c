// Stand-in for an AndroidX back-event callback type: only the members this project calls.
package unnamed;

public interface BackEventListener {
}
