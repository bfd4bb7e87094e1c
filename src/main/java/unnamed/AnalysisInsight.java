/*
 * Immutable record of one analysis result, made of a numeric type code, a visibility flag, label
 * and detail text and a numeric value. It has a factory for hidden placeholders and a toString
 * keyed on the type code.
 */
package unnamed;

public final class AnalysisInsight {
    public final int type;
    public final boolean visible;
    public final String label;
    public final String detail;
    public final double value;

    public AnalysisInsight(int type, boolean visible, String label, String detail, double value) {
        this.type = type;
        this.visible = visible;
        this.label = label;
        this.detail = detail;
        this.value = value;
    }

    /**
     * Hidden insights carry empty strings and a zero value, so only the type code means anything.
     */
    public static AnalysisInsight hidden(int type) {
        return new AnalysisInsight(type, false, "", "", 0.0d);
    }

    @Override
    public final String toString() {
        String str;
        // Codes 1 to 6 map to fixed names, and any other code prints as the literal text null.
        switch (this.type) {
            case 1:
                str = "TYPICAL_CADENCE";
                break;
            case 2:
                str = "EXPECTED_WINDOW";
                break;
            case 3:
                str = "PEAK_TIME_OF_DAY";
                break;
            case 4:
                str = "QUANTITY_TREND";
                break;
            case 5:
                str = "CONSISTENCY_SCORE";
                break;
            case 6:
                str = "OVERDUE_WINDOW_ALERT";
                break;
            default:
                str = "null";
                break;
        }
        // A hidden insight prints as its name plus [hidden]. The numeric value is printed in
        // neither branch.
        if (!this.visible) {
            return str.concat("[hidden]");
        }
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.label);
        sb.append(" | ");
        return str.concat(Strings.build(sb, this.detail, "]"));
    }
}
