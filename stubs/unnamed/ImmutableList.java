// Stand-in for the immutable collections library: only the members this project calls.
package unnamed;

/** A read-only random-access list. */
public abstract class ImmutableList extends AbstractImmutableList2 {
    public ImmutableList(byte marker) {
        super(marker);
    }
}
