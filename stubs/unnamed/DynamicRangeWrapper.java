// Stand-in for CameraX's dynamic range profiles compat: only the members this project calls.
package unnamed;

public final class DynamicRangeWrapper {
    public final mv impl;

    public DynamicRangeWrapper(mv impl) {
        this.impl = impl;
    }
}
