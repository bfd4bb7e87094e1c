/*
 * Mutable pair of two public PairElement references, both null until assigned.
 */
package unnamed;

public final class Pair2 {
    public PairElement first;
    public PairElement second;
}
