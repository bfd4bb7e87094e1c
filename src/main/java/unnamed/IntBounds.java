/*
 * Mutable integer interval whose ends can each be inclusive or exclusive.
 */
package unnamed;

public final class IntBounds {

    public int min;
    public boolean minInclusive;
    public int max;
    public boolean maxInclusive;
}
