// Stand-in for the encoder registry field tag: only the members this project calls.
package unnamed;

public final class TagPropertyValue {
    public final int tag;

    public TagPropertyValue(int tag) {
        this.tag = tag;
    }
}
