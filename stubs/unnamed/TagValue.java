// Stand-in for the encoder registry field tag: only the members this project calls.
package unnamed;

public final class TagValue {
    public final int tag;

    public TagValue(int tag) {
        this.tag = tag;
    }
}
