// Stand-in for the event transport's client metrics collector, named only as a parameter type: only the members this project calls.
package unnamed;

public class MetricsAggregator {
}
