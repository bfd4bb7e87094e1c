// Stand-in for the data encoder library: only the members this project calls.
package unnamed;

/** A field's protobuf config: the field number it is written under. */
public final class IntRegistration {
    public final int tag;

    public IntRegistration(int tag) {
        this.tag = tag;
    }
}
