// Stand-in for the logging metadata key: only the members this project calls.
package unnamed;

public class TypedKey {
    public final String label;
    public final Class type;
    public final boolean repeated;

    public TypedKey(String label, Class type, boolean repeated) {
        this.label = label;
        this.type = type;
        this.repeated = repeated;
    }
}
