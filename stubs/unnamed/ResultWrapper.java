// Stand-in for the Kotlin Result box of a suspending call: only the members this project calls.
package unnamed;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
