// Stand-in for the Health Connect client's exercise targets: only the members this project calls.
package unnamed;

/** A performance target of an exercise. */
public abstract class gz {
}
