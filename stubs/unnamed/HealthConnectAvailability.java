// Stand-in for the Health Connect client's SDK availability: only the members this project calls.
package unnamed;

public enum HealthConnectAvailability {
    UNAVAILABLE,
    UPDATE_REQUIRED,
    AVAILABLE
}
