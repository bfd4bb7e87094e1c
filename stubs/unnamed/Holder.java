// Stand-in for a library's named value holder: only the members this project calls.
package unnamed;

/** A value with its name and the time it was set. */
public class Holder {
    public Object value;
    public String name;
    public long time;
}
