// Stand-in for CameraX's image-analysis use-case config: only the members this project calls.
package unnamed;

public final class PreviewConfig {
    // Integer option: the analyzer's backpressure strategy.
    public static final ConfigOption MODE_OPTION = new ConfigOption("camerax.core.imageAnalysis.backpressureStrategy", Integer.class, null);
    public final ImmutableOptions options;

    public PreviewConfig(ImmutableOptions options) {
        this.options = options;
    }
}
