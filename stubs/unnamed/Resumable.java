// Stand-in for the Kotlin continuation as resumed by completion callbacks: only the members this project calls.
package unnamed;

public interface Resumable extends Continuation2 {
}
