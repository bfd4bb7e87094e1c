// Stand-in for the Play services flag client: only the members this project calls.
package unnamed;

/** The feature's flags. No flag service is reached here, so each keeps its default: off. */
public final class FlagSource {
    public static final ObjectSupplier FLAG_ENABLED = () -> Boolean.FALSE;
}
