// Stand-in for an event-encoder entry type that BreathMeasurement registers as a key: only the members this project calls.
package unnamed;

public final class PagerEntry {
}
