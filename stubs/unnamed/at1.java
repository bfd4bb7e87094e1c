// Stand-in for protobuf-lite's builder for the profile message: only the members this project calls.
package unnamed;

public final class at1 extends Client {
    public at1(ProfileMessage defaultInstance) {
        super((Object) defaultInstance);
    }
}
