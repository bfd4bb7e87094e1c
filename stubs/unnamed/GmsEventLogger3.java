// Stand-in for an ML Kit library's usage logger: only the members this project calls.
package unnamed;

/** The same logger for a second ML Kit library, with its own cache of supported locales. */
public final class GmsEventLogger3 extends GmsEventLogger2 {
    public static PackedArrayList localeTags;

    public GmsEventLogger3(String packageName, String appCertificate, LazyValue localModelPath, DetectorOptions modelOptions, int moduleVersion, PayloadDispatcher loggerConfig) {
        super(packageName, appCertificate, localModelPath, modelOptions, moduleVersion, loggerConfig);
    }
}
