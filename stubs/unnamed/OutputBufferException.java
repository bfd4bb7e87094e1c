// Stand-in for the cipher's too-short-output-buffer error: only the members this project calls.
package unnamed;

public class OutputBufferException extends RuntimeException {
    public OutputBufferException(String message) {
        super(message);
    }
}
