// Stand-in for the protobuf-lite UTF-8 unpaired surrogate error: only the members this project calls.
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
