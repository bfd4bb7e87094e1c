/*
 * An immutable pair of display strings; the amount arrives already formatted, so no number
 * handling happens here.
 */
package unnamed;

/** One formatted total and its unit, as shown in an amount summary. */
public final class AmountLine {
    public final String amount;
    public final String unit;

    public AmountLine(String amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
