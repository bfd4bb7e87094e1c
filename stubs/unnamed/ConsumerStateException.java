// Stand-in for CameraX's surface-closed exception: only the members this project calls.
package unnamed;

public final class ConsumerStateException extends Exception {
    public ConsumerStateException(String message) {
        super(message);
    }
}
