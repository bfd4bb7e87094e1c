// Stand-in for the billing library: only the members this project calls.
package unnamed;

public interface BillingLogEntry {
}
