// Stand-in for the Health Connect client's power value: only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

/** A power in watts. */
public final class Power extends nw0 {
    // The zero power of each unit.
    public static final LinkedHashMap UNIT_VALUES = nw0.L;

    public Power(double watts) {
        super(watts, "WATTS");
    }
}
