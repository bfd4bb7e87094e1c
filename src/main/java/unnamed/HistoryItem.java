/*
 * An immutable value set once by the constructor. HistoryFilter compares time directly, keeping
 * entries by it and sorting them ascending.
 */
package unnamed;

/**
 * One history entry read around a time: its kind, time in epoch milliseconds and text. fallback
 * marks the latest entry of the past week, shown when nothing was found around the time.
 */
public final class HistoryItem {
    public final int kind;
    public final long time;
    public final String text;
    public final boolean fallback;

    public HistoryItem(int kind, long time, String text, boolean fallback) {
        this.kind = kind;
        this.time = time;
        this.text = text;
        this.fallback = fallback;
    }
}
