// Stand-in for the camera2 interop config builder: only the members this project calls.
package unnamed;

/** Collects capture request options. */
public class hh {
}
