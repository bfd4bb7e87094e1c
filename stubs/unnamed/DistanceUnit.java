// Stand-in for the Health Connect client's length units: only the members this project calls.
package unnamed;

public enum DistanceUnit {
    METERS
}
