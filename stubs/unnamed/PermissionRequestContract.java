// Stand-in for the AndroidX activity-result contracts: only the members this project calls.
package unnamed;

/**
 * Names which contract a launcher follows; SectionHelper starts the request and shapes the result
 * from the input it is handed.
 */
public final class PermissionRequestContract {
    public final byte kind;

    public PermissionRequestContract(byte kind) {
        this.kind = kind;
    }
}
