/*
 * Abstract base with no members, so subclasses take on the CloseableResource contract unchanged.
 */
package unnamed;

public abstract class BaseCloseableResource implements CloseableResource {}
