// Stand-in for CameraX's implementation options: only the members this project calls.
package unnamed;

/** Extra options a stream specification carries. */
public class ImplementationOptions {
}
