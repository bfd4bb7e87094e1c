// Stand-in for the emoji text processing callback: only the members this project calls.
package unnamed;

/** Visits each match in a text; process returns false to stop. */
public interface EventHandler {
    boolean process(CharSequence text, int start, int end, SpanFlags flags);

    Object getResult();
}
