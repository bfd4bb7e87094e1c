// Stand-in for the Play services module install client: only the members this project calls.
package unnamed;

/** Told when a module install fails. */
public interface InstallFailureListener {
}
