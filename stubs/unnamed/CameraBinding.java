// Stand-in for CameraX's preview use case: only the members this project calls.
package unnamed;

public final class CameraBinding extends ImageCaptureUseCase {
    public static final int DEFAULT_MODE = 0;
    public final AnalysisConfig analysisConfig;
    public int mode;

    public CameraBinding(AnalysisConfig analysisConfig) {
        this.analysisConfig = analysisConfig;
    }

    public void refresh() {
        onStateUpdated();
    }
}
