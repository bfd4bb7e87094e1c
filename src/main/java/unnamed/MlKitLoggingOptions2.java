/*
 * Stateless value type. Every instance equals every other, all share one constant hash code, and
 * toString prints a fixed options description.
 */
package unnamed;

public final class MlKitLoggingOptions2 {
  @Override
  public boolean equals(Object obj) {
    return obj == this || obj instanceof MlKitLoggingOptions2;
  }

  @Override
  public int hashCode() {
    return -228219804;
  }

  @Override
  public String toString() {
    return "MLKitLoggingOptions{libraryName=common, enableFirelog=true, firelogEventType=1}";
  }
}
