// Stand-in for a library's injected dependency: only the members this project calls.
package unnamed;

/** The first of a holder's three dependencies. */
public class FirstDependency {
}
