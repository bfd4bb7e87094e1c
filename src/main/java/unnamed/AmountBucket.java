/*
 * A mutable accumulator: key and unit are fixed at creation, and total starts at zero and grows as
 * amounts in that unit are added.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Running total of the amounts that share one bucket key ("mass", "volume", "unitless" or
 * "unit:" plus the unit), in the bucket's unit.
 */
public final class AmountBucket {
    public final String key;
    public final String unit;
    /**
     * BigDecimal keeps decimal amounts exact while they are summed.
     */
    public BigDecimal total = BigDecimal.ZERO;

    public AmountBucket(String key, String unit) {
        this.key = key;
        this.unit = unit;
    }
}
