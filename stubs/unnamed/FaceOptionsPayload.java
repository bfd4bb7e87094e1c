// Stand-in for the ML Kit face detection client: only the members this project calls.
package unnamed;

public final class FaceOptionsPayload {
    public final BillingTaskHandler options;

    public FaceOptionsPayload(BillingTaskHandler options) {
        this.options = options;
    }
}
