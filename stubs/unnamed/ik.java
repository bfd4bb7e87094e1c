// Stand-in for a small callback R8 merged in the startup initializer: only the members this project calls.
package unnamed;

public final class ik {
    public final byte kind;

    public ik(byte kind) {
        this.kind = kind;
    }
}
