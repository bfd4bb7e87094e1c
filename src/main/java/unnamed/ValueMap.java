/*
 * Extends java.util.Map with a getResult accessor returning an untyped Object.
 */
package unnamed;

import java.util.Map;

public interface ValueMap extends Map {
    Object getResult();
}
