// Stand-in for CameraX CameraInfoInternal: only the members this project calls.
package unnamed;

public interface SecondaryPane {
    String getPaneId();

    int getRotationFor(int relativeRotation);
}
