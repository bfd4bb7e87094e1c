/*
 * Marker subtype of Continuation2 that declares no members of its own.
 */
package unnamed;

public interface Tagged extends Continuation2 {
}
