// Stand-in for RetryScheduler: only the members this project calls.
package unnamed;

public class RetryScheduler {
}
