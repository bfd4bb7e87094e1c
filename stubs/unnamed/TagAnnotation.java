// Stand-in for the encoder registry field tag: only the members this project calls.
package unnamed;

public final class TagAnnotation {
    public final int tag;

    public TagAnnotation(int tag) {
        this.tag = tag;
    }
}
