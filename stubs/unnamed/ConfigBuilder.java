// Stand-in for CameraX's use-case config builder (its mutable option bundle): only the members this project calls.
package unnamed;

public final class ConfigBuilder {
    public final MutableOptions options = MutableOptions.create();
    public final byte kind;

    public ConfigBuilder(byte kind) {
        this.kind = kind;
    }
}
