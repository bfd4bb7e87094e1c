// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

/** An EncodingProperty holding a field number. */
public final class EncodingPropertyValue implements EncodingProperty {
    public final int tag;

    public EncodingPropertyValue(int tag) {
        this.tag = tag;
    }
}
