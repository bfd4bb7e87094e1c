/*
 * Immutable value object: the mode picks which log the widget follows, with itemId beside it, and
 * two switches for the timer-only view and the live heart-rate line.
 */
package unnamed;

/**
 * One widget's settings, as saved by WidgetConfigActivity.
 */
public final class WidgetConfig {
    public final WidgetMode mode;
    public final long itemId;
    public final boolean timerOnly;
    public final boolean showLiveHr;

    public WidgetConfig(WidgetMode mode, long itemId, boolean timerOnly, boolean showLiveHr) {
        this.mode = mode;
        this.itemId = itemId;
        this.timerOnly = timerOnly;
        this.showLiveHr = showLiveHr;
    }
}
