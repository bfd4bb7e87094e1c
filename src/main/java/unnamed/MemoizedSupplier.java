/*
 * Calls the delegate at most once and returns the cached value afterwards, caching a null result
 * too.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizedSupplier implements Serializable, ObjectSupplier {
  public final ObjectSupplier delegate;
  /**
   * Volatile and set after value, so a thread that sees true also sees the value; transient, so a
   * deserialized copy calls the delegate again.
   */
  public transient volatile boolean initialized;
  public transient Object value;

  public MemoizedSupplier(ObjectSupplier objectSupplier) {
    this.delegate = objectSupplier;
  }

  @Override
  public final String toString() {
    Object obj = this.delegate;
    // Shows the delegate until a value is cached.
    if (this.initialized) {
      obj = Strings.concat("<supplier that returned ", String.valueOf(this.value), ">");
    }
    return Strings.concat("Suppliers.memoize(", obj.toString(), ")");
  }

  @Override
  public final Object get() {
    if (!this.initialized) {
      synchronized (this) {
        if (!this.initialized) {
          Object obj = this.delegate.get();
          this.value = obj;
          this.initialized = true;
          return obj;
        }
      }
    }
    return this.value;
  }
}
