// Stand-in for a Health Connect client data type: only the members this project calls.
package unnamed;

public final class HealthDataType {
}
