// Stand-in for a data-encoder field-property value (the field tag): only the members this project calls.
package unnamed;

public final class ChainStart {
    public final int tag;

    public ChainStart(int tag) {
        this.tag = tag;
    }
}
