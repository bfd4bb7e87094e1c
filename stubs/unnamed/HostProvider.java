// Stand-in for AndroidX Fragment's host holder: only the members this project calls.
package unnamed;

/** Holds the host that fragments are attached to. */
public interface HostProvider {
}
