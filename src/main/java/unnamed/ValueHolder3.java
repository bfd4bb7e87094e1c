/*
 * Holds a value and a CacheCloser in two mutable public fields, with no checks.
 */
package unnamed;

public final class ValueHolder3 {

  public CacheCloser valueType;
  public Object value;
}
