// Stand-in for an androidx.activity back-event callback type: only the members this project calls.
package unnamed;

public interface BackEventListener {
}
