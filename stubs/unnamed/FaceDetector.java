// Stand-in for ML Kit's face detector (no face model here: it reports the faces it is handed): only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class FaceDetector {
    /** The faces each frame shows: none unless handed in. */
    public static final Map<ResultEvent, List<DetectedBox>> handed = Collections.synchronizedMap(new IdentityHashMap<>());
    public final FaceDetectorConfig options;

    public FaceDetector(FaceDetectorConfig options) {
        this.options = options;
    }

    /** Hands the frame's faces to onSuccess, then tells onComplete the detection is done. */
    public void process(ResultEvent frame, ResultCallback onSuccess, CompletionListener onComplete) {
        // Both callbacks run before process returns, while ML Kit's task reports later, on the
        // main thread.
        List<DetectedBox> faces = handed.get(frame);
        onSuccess.onResult(faces == null ? Collections.emptyList() : faces);
        onComplete.onComplete(new TaskHandle() {
            public boolean isSuccessful() {
                return true;
            }
        });
    }
}
