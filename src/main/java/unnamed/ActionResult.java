package unnamed;

/**
 * The outcome of an external log request: LOGGED, QUEUED, TARGET_MISSING and the like, with the
 * event, log, amount and unit it concerns.
 */
public final class ActionResult {
    public final String status;
    public final long eventId;
    public final ItemRecord item;
    public final String amount;
    public final String unit;

    public ActionResult(String status, long eventId, ItemRecord item, String amount, String unit) {
        this.status = status;
        this.eventId = eventId;
        this.item = item;
        this.amount = amount;
        this.unit = unit;
    }
}
