// Stand-in for an event-encoder record type that SignalAnalyzer registers as a key: only the members this project calls.
package unnamed;

public final class DefaultRecord109 {
}
