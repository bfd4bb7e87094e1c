// Stand-in for SpanFlags: only the members this project calls.
package unnamed;

public class SpanFlags {
}
