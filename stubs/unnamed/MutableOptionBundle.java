// Stand-in for CameraX's mutable options bundle as the capture config builder names it: only the members this project calls.
package unnamed;

public final class MutableOptionBundle extends MutableOptions {
    public static MutableOptionBundle create() {
        return new MutableOptionBundle();
    }

    public static MutableOptionBundle from(ImmutableOptions options) {
        MutableOptionBundle bundle = new MutableOptionBundle();
        bundle.values.putAll(options.values);
        bundle.priorities.putAll(options.priorities);
        return bundle;
    }
}
