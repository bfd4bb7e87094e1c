// Stand-in for protobuf-lite's message builder (merged by the shrinker with the Play services client base): only the members this project calls.
package unnamed;

public class Client {
    public Object message;

    public Client(Object message) {
        this.message = message;
    }

    public Client(ClientSettings settings) {
    }

    /** The builder edits its message in place, so there is no copy to make before a change. */
    public final void ensureMutable() {
    }

    public final Object build() {
        return this.message;
    }
}
