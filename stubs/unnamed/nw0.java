// Stand-in for the Health Connect client's power value (amount and unit): only the members this project calls.
package unnamed;

import java.util.HashMap;

public final class nw0 {
    // The zero power of each unit, by unit.
    public static final HashMap L = new HashMap();
    public final double value;
    public final String K;

    static {
        L.put("WATTS", new nw0(0.0, "WATTS"));
        L.put("KILOCALORIES_PER_DAY", new nw0(0.0, "KILOCALORIES_PER_DAY"));
    }

    public nw0(double value, String unit) {
        this.value = value;
        this.K = unit;
    }
}
