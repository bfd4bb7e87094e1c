// Stand-in for a CameraX state listener type: only the members this project calls.
package unnamed;

public interface StateListener {
}
