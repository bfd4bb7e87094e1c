/*
 * The dialog index maps to a constant by ordinal, so reordering the constants changes which size
 * each choice picks.
 */
package unnamed;

// Size of the heart-rate card, in the order the Size dialog lists them: small, medium, large,
// extra large. K, the first, is the default.
public enum Severity {
    K,
    L,
    M,
    N
}
