// Stand-in for CameraX UseCase.StateChangeCallback: only the members this project calls.
package unnamed;

public interface Scrollable {
}
