// Stand-in for an ML Kit library's usage logger: only the members this project calls.
package unnamed;

/** Logs one ML Kit library's events; localeTags caches the device's supported locales for all its loggers. */
public class GmsEventLogger2 {
    public static FixedArrayList localeTags;

    public final String packageName;
    public final String appCertificate;
    public final LazyValue localModelPath;
    public final DetectorOptions modelOptions;
    public final int moduleVersion;
    public final PayloadDispatcher loggerConfig;

    public GmsEventLogger2(String packageName, String appCertificate, LazyValue localModelPath, DetectorOptions modelOptions, int moduleVersion, PayloadDispatcher loggerConfig) {
        this.packageName = packageName;
        this.appCertificate = appCertificate;
        this.localModelPath = localModelPath;
        this.modelOptions = modelOptions;
        this.moduleVersion = moduleVersion;
        this.loggerConfig = loggerConfig;
    }
}
