/*
 * Final BaseExtension subclass with no members, adding nothing to its parent.
 */
package unnamed;

public final class EmptyExtension2 extends BaseExtension {
}
