/*
 * Abstract and immutable: subclasses pass the three values to the constructor. For a detected
 * pattern with an 8 h median gap and a 1 h spread, gaps usually fall between 7 and 9 h.
 */
package unnamed;

/**
 * An item's learned interval as the reminder settings show it: state 2 means a pattern was
 * detected, medianGap is the typical gap and spread how far gaps usually stray from it (ms).
 */
public abstract class IntervalModel {
    public final int state;
    public final long medianGap;
    public final long spread;

    public IntervalModel(int state, long medianGap, long spread) {
        this.state = state;
        this.medianGap = medianGap;
        this.spread = spread;
    }
}
