// Stand-in for AndroidX's empty saved state: only the members this project calls.
package unnamed;

public final class c extends AbsSavedState {
}
