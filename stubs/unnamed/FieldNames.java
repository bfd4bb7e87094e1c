// Stand-in for protobuf-lite enum verifiers named in generated messages' field objects: only the members this project calls.
package unnamed;

public final class FieldNames {
    public static final FieldVerifier COUNT_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier ENUM_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier SCHEMA_ENTRY = FieldVerifier.INSTANCE;
    public static final FieldVerifier SIZE_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier VERIFIER = FieldVerifier.INSTANCE;
}
