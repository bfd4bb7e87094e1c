// Stand-in for an event-transport log type the data encoder is configured for: only the members this project calls.
package unnamed;

public final class ChartEntry {
}
