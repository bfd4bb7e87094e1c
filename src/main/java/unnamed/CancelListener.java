/*
 * A one-method callback with no arguments and no result, run on cancellation.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
