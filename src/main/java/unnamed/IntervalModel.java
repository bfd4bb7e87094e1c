package unnamed;

/**
 * An item's learned interval as the reminder settings show it: state 2 means a pattern was
 * detected, average is the typical gap and spread how far gaps usually stray from it (ms).
 */
public abstract class IntervalModel {
    public final int state;
    public final long average;
    public final long spread;

    public IntervalModel(int state, long average, long spread) {
        this.state = state;
        this.average = average;
        this.spread = spread;
    }
}
