/*
 * Holds one record with a type, time and duration, up to four integer readings and one decimal
 * reading, note and tags, its source, and creation and update timestamps. The constructor
 * normalizes the source and passes the source detail through DatabaseHelper.orEmpty, while
 * hasValues reports whether any reading or text is present.
 */
package unnamed;

public final class DoseRecord {
    public final long createdAt;
    public final long updatedAt;
    public final String source;
    public final String note;
    public final String sourceDetail;
    public final Integer firstReading;
    public final Integer secondReading;
    public final Integer thirdReading;
    public final Integer fourthReading;
    public final Double decimalReading;
    public final long durationMillis;
    public final long timeMillis;
    public final String tags;
    public final String type;

    public DoseRecord(long durationMillis, String type, long timeMillis, Integer firstReading, Integer secondReading, Integer thirdReading, Integer fourthReading, Double decimalReading, String note, String tags, String source, String sourceDetail, long createdAt, long updatedAt) {
        this.durationMillis = durationMillis;
        this.type = type;
        this.timeMillis = timeMillis;
        this.firstReading = firstReading;
        this.secondReading = secondReading;
        this.thirdReading = thirdReading;
        this.fourthReading = fourthReading;
        this.decimalReading = decimalReading;
        this.note = note;
        this.tags = tags;
        this.source = normalizeSource(source);
        this.sourceDetail = DatabaseHelper.orEmpty(sourceDetail);
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Matching is exact and case-sensitive, so null, an unknown name or "health_connect" all
     * become MANUAL, and "PulseTrace" must match in its mixed case.
     */
    public static String normalizeSource(String str) {
        if ("HEALTH_CONNECT".equals(str) || "FENNOLIN_CAMERA".equals(str) || "FENNOLIN_MIC".equals(str) || "CONNECTED_DEVICE".equals(str) || "PulseTrace".equals(str)) {
            return str;
        }
        return "MANUAL";
    }

    /**
     * Timestamps, type, source and duration are ignored, so a record holding only a type and time
     * reports false.
     */
    public final boolean hasValues() {
        return this.firstReading != null || this.secondReading != null || this.thirdReading != null || this.fourthReading != null || this.decimalReading != null || !DatabaseHelper.orEmpty(this.note).isEmpty() || !DatabaseHelper.orEmpty(this.tags).isEmpty();
    }

}
