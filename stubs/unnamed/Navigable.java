// Stand-in for CameraX CameraInternal: only the members this project calls.
package unnamed;

public interface Navigable {
    TargetHandler getCameraControl();

    SecondaryPane secondaryPane();

    TargetHandler primaryPane();
}
