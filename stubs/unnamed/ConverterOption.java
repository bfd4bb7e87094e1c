// Stand-in for a data-encoder field-property value (the field tag): only the members this project calls.
package unnamed;

public class ConverterOption {
    public final int tag;

    public ConverterOption(int tag) {
        this.tag = tag;
    }
}
