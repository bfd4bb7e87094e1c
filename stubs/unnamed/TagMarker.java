// Stand-in for the encoder registry field tag: only the members this project calls.
package unnamed;

public final class TagMarker {
    public final int tag;

    public TagMarker(int tag) {
        this.tag = tag;
    }
}
