// Stand-in for a message type of the event transport's log encoder registry: only the members this project calls.
package unnamed;

public final class IconEntry {
}
