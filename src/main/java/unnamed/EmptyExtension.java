package unnamed;

/** Concrete {@link BaseIterator} with no additional behaviour. */
public final class EmptyExtension extends BaseIterator {}
