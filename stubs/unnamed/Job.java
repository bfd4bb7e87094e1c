// Stand-in for the Kotlin coroutine context element as the fold steps see it: only the members this project calls.
package unnamed;

public interface Job extends ContextElement {
}
