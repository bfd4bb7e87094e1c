/*
 * Reads one cursor row into fields by position: columns 0 to 2 go to ReadingRecord and columns 3
 * to 16 to the fields here.
 */
package unnamed;

import android.database.Cursor;

/**
 * One row of items, read in DatabaseHelper.ITEM_COLS order.
 */
public final class ItemRecord extends ReadingRecord {
    public final String defaultAmount;
    public final String note;
    public final int intervalMinutes;
    public final int metricsDelayMinutes;
    public final int reviewMode;
    public final long latestTime;
    public final Integer heartRate;
    public final long heartRateMillis;
    public final String heartRateSource;
    public final Integer secondaryValue;
    public final long secondaryMillis;
    public final String secondarySource;
    public final String amountValue;
    public final String amountUnit;

    /**
     * The column order must match the query's select list; a shifted column silently lands in the
     * wrong field or fails on its type.
     */
    public ItemRecord(Cursor c) {
        super(c.getLong(0), c.getString(1), c.getString(2));
        this.defaultAmount = c.getString(3);
        this.note = c.getString(4);
        this.intervalMinutes = c.getInt(5);
        this.metricsDelayMinutes = c.getInt(6);
        this.reviewMode = c.getInt(7);
        this.latestTime = c.getLong(8);
        // isNull keeps an absent heart rate as null, distinct from a stored 0.
        this.heartRate = c.isNull(9) ? null : c.getInt(9);
        this.heartRateMillis = c.getLong(10);
        this.heartRateSource = c.getString(11);
        this.secondaryValue = c.isNull(12) ? null : c.getInt(12);
        this.secondaryMillis = c.getLong(13);
        this.secondarySource = c.getString(14);
        // The amount value and unit fall back to empty strings, so callers never get null from
        // these two.
        this.amountValue = c.isNull(15) ? "" : c.getString(15);
        this.amountUnit = c.isNull(16) ? "" : c.getString(16);
    }
}
