// Stand-in for the encoder library's field tag annotation value: only the members this project calls.
package unnamed;

/** A field's tag number. */
public final class IntAdapter extends ConverterOption {
    public IntAdapter(int tag) {
        super(tag);
    }
}
