// Stand-in for ML Kit's exception: only the members this project calls.
package unnamed;

public class MlKitException extends Exception {
    public final int errorCode;

    public MlKitException(String message, int errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
