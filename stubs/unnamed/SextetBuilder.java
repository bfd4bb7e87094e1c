// Stand-in for a builder of six values: only the members this project calls.
package unnamed;

public final class SextetBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
}
