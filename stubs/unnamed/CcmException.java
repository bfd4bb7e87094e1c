// Stand-in for the crypto library's invalid-cipher-text exception: only the members this project calls.
package unnamed;

public final class CcmException extends Exception {
    public CcmException(String message, byte kind) {
        super(message);
    }
}
