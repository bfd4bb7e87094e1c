/*
 * Adds no fields or behaviour of its own; every stored value lives in WidgetItem, in the
 * constructor's argument order.
 */
package unnamed;

/** One item as the widget lists it: name, unit, last amount and today's total (cover path unused). */
public final class ItemSummary extends WidgetItem {
    public ItemSummary(long id, long lastTime, String name, String unit, String lastAmount, String coverPhotoPath, String totalText) {
        super(id, lastTime, name, unit, lastAmount, totalText);
    }
}
