/*
 * Held in WidgetConfig.mode, one value for each placed widget.
 */
package unnamed;

/**
 * Which log a widget shows: the primary log, the most recently active one, or one chosen log.
 */
public enum WidgetMode {
    PRIMARY, ACTIVE, SPECIFIC
}
