// Stand-in for the Health Connect client's protocol messages: only the members this project calls.
package unnamed;

/** A result with a number, two texts and a flag. */
public final class g11 {
    public final int number;
    public final String first;
    public final String second;
    public final boolean flag;

    public g11(int number, String first, String second, boolean flag) {
        this.number = number;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
