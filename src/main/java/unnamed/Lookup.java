/*
 * Declares Lookup as a type that adds nothing to BaseLookup.
 */
package unnamed;

public interface Lookup extends BaseLookup {
}
