// Stand-in for AndroidX Lifecycle's merged live data default: only the members this project calls.
package unnamed;

/** The value shown while no source is set. */
public class FallbackValue {
}
