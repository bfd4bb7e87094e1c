// Stand-in for ML Kit's pipeline result message: only the members this project calls.
package unnamed;

public final class ProcessingResult {
    public static final ProcessingResult DEFAULT = new ProcessingResult();

    public static ProcessingResult defaultInstance() {
        return DEFAULT;
    }

    // The default message has no fields set, so it encodes to no bytes.
    public byte[] toBytes() {
        return new byte[0];
    }
}
