package unnamed;

/**
 * Utility methods to create distance values.
 */
public abstract class Distances {

  /**
   * Returns a new distance in meters.
   */
  public static DistanceValue meters(double value) {
    return new DistanceValue(value, DistanceUnit.METERS);
  }
}
