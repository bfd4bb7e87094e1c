// Stand-in for a library's single-value holder: only the members this project calls.
package unnamed;

public abstract class BaseHolder {
    public final Object value;

    public BaseHolder(Object value) {
        this.value = value;
    }
}
