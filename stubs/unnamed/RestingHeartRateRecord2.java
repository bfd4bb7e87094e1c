// Stand-in for a Health Connect client record class named only in the record-type table: only the members this project calls.
package unnamed;

public final class RestingHeartRateRecord2 {
}
