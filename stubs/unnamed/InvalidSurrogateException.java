// Stand-in for protobuf-lite's unpaired surrogate exception: only the members this project calls.
package unnamed;

public final class InvalidSurrogateException extends IllegalArgumentException {
    public InvalidSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
