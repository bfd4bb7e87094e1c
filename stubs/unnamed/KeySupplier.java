// Stand-in for a small callback R8 merged in the NFC settings defaults: only the members this project calls.
package unnamed;

public final class KeySupplier {
    public final byte kind;

    public KeySupplier(byte kind) {
        this.kind = kind;
    }
}
