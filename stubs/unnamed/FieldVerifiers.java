// Stand-in for protobuf-lite enum verifiers named in generated messages' field objects: only the members this project calls.
package unnamed;

public final class FieldVerifiers {
    public static final FieldVerifier firstVerifier = FieldVerifier.INSTANCE;
    public static final FieldVerifier secondVerifier = FieldVerifier.INSTANCE;
}
