// Stand-in for the encoder registry field tag: only the members this project calls.
package unnamed;

public final class TypeConverter {
    public final int tag;

    public TypeConverter(int tag) {
        this.tag = tag;
    }
}
