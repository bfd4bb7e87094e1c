// Stand-in for protobuf-lite enum verifiers named in generated messages' field objects: only the members this project calls.
package unnamed;

public final class SettingsEntryHolder {
    public static final FieldVerifier defaultEntry = FieldVerifier.INSTANCE;
}
