/*
 * Immutable bundle a widget renders from; the constructor stores the timerOnly flag as masked and
 * the live bpm text as trend, and keeps the selected log and the active list as plain Objects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What a widget draws: the selected log, the active logs, and whether the timer alone shows.
 */
public final class WidgetState {
    public final Object primary;
    public final Object items;
    public final boolean itemUnavailable;
    public final boolean masked;
    public final Object trend;

    public WidgetState(Object selected, ArrayList active, boolean itemUnavailable, boolean timerOnly, String liveBpm) {
        this.primary = selected;
        this.items = active;
        this.itemUnavailable = itemUnavailable;
        this.masked = timerOnly;
        this.trend = liveBpm;
    }

    /**
     * True whenever a selected log was passed in, even when itemUnavailable is also set.
     */
    public final boolean hasPrimary() {
        return primary != null;
    }
}
