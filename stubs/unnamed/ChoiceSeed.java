// Stand-in for a data-encoder field-property value (the field tag): only the members this project calls.
package unnamed;

public final class ChoiceSeed {
    public final int tag;

    public ChoiceSeed(int tag) {
        this.tag = tag;
    }
}
