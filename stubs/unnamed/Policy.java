// Stand-in for the client-metrics storage entry the encoder writes: only the members this project calls.
package unnamed;

public final class Policy {
    public final Object value;

    public Policy(Object value) {
        this.value = value;
    }
}
