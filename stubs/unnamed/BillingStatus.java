// Stand-in for the billing library: only the members this project calls.
package unnamed;

/** A billing response: code and message. */
public final class BillingStatus {
    public final int code;
    public final String message;

    public BillingStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
