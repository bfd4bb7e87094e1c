// Stand-in for a default value factory picked by tag: only the members this project calls.
package unnamed;

public final class VariantFactory {
    public final byte tag;

    public VariantFactory(byte tag) {
        this.tag = tag;
    }
}
