// Stand-in for a data-encoder field-property value (the field tag): only the members this project calls.
package unnamed;

public final class ChainSeed extends ConverterOption {
    public ChainSeed(int tag) {
        super(tag);
    }
}
