// Stand-in for CameraX's preview config: only the members this project calls.
package unnamed;

public final class AnalysisConfig {
    public final ImmutableOptions options;

    public AnalysisConfig(ImmutableOptions options) {
        this.options = options;
    }
}
