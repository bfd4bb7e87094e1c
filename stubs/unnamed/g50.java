// Stand-in for the Kotlin runtime's no-argument function: only the members this project calls.
package unnamed;

/** The action run on back. */
public interface g50 extends Runnable {
}
