// Stand-in for the Health Connect client's power value (amount and unit): only the members this project calls.
package unnamed;

import java.util.LinkedHashMap;

public class nw0 implements Comparable {
    // The zero power of each unit, by unit.
    public static final LinkedHashMap L = new LinkedHashMap();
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

    /** The amount in watts (one kilocalorie per day is 4184 J over 86400 s). */
    public final double inWatts() {
        return "KILOCALORIES_PER_DAY".equals(this.K) ? this.value * 4184.0 / 86400.0 : this.value;
    }

    @Override
    public int compareTo(Object other) {
        return Double.compare(inWatts(), ((nw0) other).inWatts());
    }

    @Override
    public String toString() {
        return this.value + " " + this.K;
    }
}
