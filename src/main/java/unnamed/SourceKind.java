/*
 * The dialog index maps to a constant by ordinal, so reordering the constants changes each
 * choice's position.
 */
package unnamed;

/** Where the heart-rate card sits on the screen, in the order the Position dialog lists them. */
public enum SourceKind {
    TOP,
    MIDDLE,
    BOTTOM,
    HIDDEN
}
