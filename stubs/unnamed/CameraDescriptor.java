// Stand-in for a camera's descriptor: only the members this project calls.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.HashMap;

/** A camera handed to the camera stand-in: its id, its characteristics and the frames it delivers once bound. */
public final class CameraDescriptor implements SecondaryPane {
    public String cameraId;
    public final HashMap<CameraCharacteristics.Key, Object> characteristics = new HashMap<>();
    public final ArrayList<ResultEvent> frames = new ArrayList<>();

    public String getPaneId() {
        return cameraId;
    }

    public int getRotationFor(int relativeRotation) {
        return relativeRotation;
    }
}
