/*
 * Holds one shared EmptyRegistry instance, created once during class initialization.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EmptyRegistry {

  public static final EmptyRegistry INSTANCE;

  static {
    EmptyRegistry registry = new EmptyRegistry();
    new LinkedHashMap<>();
    INSTANCE = registry;
  }
}
