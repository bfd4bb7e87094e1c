// Stand-in for a data-encoder field-property value (the field tag): only the members this project calls.
package unnamed;

public final class ChainNode {
    public final int tag;

    public ChainNode(int tag) {
        this.tag = tag;
    }
}
