// Stand-in for protobuf-lite enum verifiers named in generated messages' field objects: only the members this project calls.
package unnamed;

public final class VerifierTable {
    public static final FieldVerifier FIRST_VERIFIER = FieldVerifier.INSTANCE;
    public static final FieldVerifier SECOND_VERIFIER = FieldVerifier.INSTANCE;
}
