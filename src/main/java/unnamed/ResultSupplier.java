package unnamed;

/**
 * Source of a SuppliedResult, obtained on each call to get.
 */
public interface ResultSupplier {

    /**
     * Returns the supplied result.
     */
    SuppliedResult get();
}
