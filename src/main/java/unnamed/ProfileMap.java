/*
 * Declares a final raw HashMap subtype that adds no members.
 */
package unnamed;

import java.util.HashMap;

public final class ProfileMap extends HashMap {
}
