// Stand-in for CameraX: only the members this project calls.
package unnamed;

import java.util.concurrent.Executor;

/** The image analysis use case. No camera is present on this host unless one is handed to CameraProvider. */
public class ImageAnalysisCase {
    public final PreviewConfig config;
    public final FrameRotation frameProcessor = new FrameRotation();
    public int targetRotation = -1;
    public Executor analyzerExecutor;
    public FrameAnalyzer analyzer;

    public ImageAnalysisCase(PreviewConfig config) {
        this.config = config;
    }

    /** Sets the rotation; true when it changed. */
    public boolean setTargetRotation(int rotation) {
        if (this.targetRotation == rotation) {
            return false;
        }
        this.targetRotation = rotation;
        return true;
    }

    /** The camera the use case is bound to: none here. */
    public PaneHost getCamera() {
        return null;
    }

    public int getRelativeRotation(PaneHost camera, boolean mirrored) {
        // Always 0 here; CameraX derives it from the camera's sensor rotation and the target
        // rotation.
        return 0;
    }

    public void setAnalyzer(Executor executor, FrameAnalyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    /** The rotation frames are analysed at. */
    public static final class FrameRotation {
        public int rotationDegrees;
    }
}
