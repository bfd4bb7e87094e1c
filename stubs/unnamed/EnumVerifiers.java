// Stand-in for protobuf-lite enum verifiers named in generated messages' field objects: only the members this project calls.
package unnamed;

public final class EnumVerifiers {
    public static final FieldVerifier CATEGORY_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier KIND_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier MODE_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier STATUS_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier layoutVerifier = FieldVerifier.INSTANCE;
}
