package unnamed;

/**
 * Concrete, final LiteBase subclass that declares no members of its own.
 */
public final class PlainLiteMessage extends LiteBase {}
