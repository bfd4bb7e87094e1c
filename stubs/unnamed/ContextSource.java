// Stand-in for the event transport's context source component: only the members this project calls.
package unnamed;

public final class ContextSource {
}
