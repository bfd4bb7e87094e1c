// Stand-in for the encoder library's field tag annotation value: only the members this project calls.
package unnamed;

/** A field's tag number. */
public final class IntAdapter {
    public final int tag;

    public IntAdapter(int tag) {
        this.tag = tag;
    }
}
