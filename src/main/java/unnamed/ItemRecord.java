package unnamed;

import android.database.Cursor;

/**
 * One row of items, read in DatabaseHelper.ITEM_COLS order. The several names for the same column
 * are the names the screens use for it.
 */
public final class ItemRecord extends ReadingRecord {
    public final String title;
    public final String subtitle;
    public final String category;
    public final String defaultAmount;
    public final String value;
    public final String presetNote;
    public final String eventId;
    public final String note;
    public final String notes;
    public final String presetDetail;
    public final int intervalMinutes;
    public final int reminderInterval;
    public final int metricsDelayMinutes;
    public final int activeCount;
    public final int reviewMode;
    public final long fennoLinAt;
    public final long lastEventTime;
    public final long lastLogAt;
    public final long latestTime;
    public final long time;
    public final long timestamp;
    public final long timerStart;
    public final String timerText;
    public final Integer heartRate;
    public final long heartRateMillis;
    public final String heartRateSource;
    public final Integer secondaryValue;
    public final long secondaryMillis;
    public final String secondarySource;
    public final String amountValue;
    public final String amountUnit;

    public ItemRecord(Cursor c) {
        super(c.getLong(0), c.getString(1), c.getString(2), c.getString(1), c.getString(2));
        this.defaultAmount = c.getString(3);
        // The name, unit and amount a log tap opens with.
        this.category = name;
        this.title = unit;
        this.subtitle = defaultAmount;
        this.value = defaultAmount;
        this.presetNote = defaultAmount;
        this.eventId = defaultAmount;
        this.note = c.getString(4);
        this.notes = note;
        this.presetDetail = note;
        this.intervalMinutes = c.getInt(5);
        this.metricsDelayMinutes = c.getInt(6);
        this.reminderInterval = metricsDelayMinutes;
        this.activeCount = metricsDelayMinutes;
        this.reviewMode = c.getInt(7);
        long last = c.getLong(8);
        this.fennoLinAt = last;
        this.lastEventTime = last;
        this.lastLogAt = last;
        this.latestTime = last;
        this.time = last;
        this.timestamp = last;
        this.timerStart = last;
        this.timerText = name;
        this.heartRate = c.isNull(9) ? null : c.getInt(9);
        this.heartRateMillis = c.getLong(10);
        this.heartRateSource = c.getString(11);
        this.secondaryValue = c.isNull(12) ? null : c.getInt(12);
        this.secondaryMillis = c.getLong(13);
        this.secondarySource = c.getString(14);
        this.amountValue = c.isNull(15) ? "" : c.getString(15);
        this.amountUnit = c.isNull(16) ? "" : c.getString(16);
    }
}
