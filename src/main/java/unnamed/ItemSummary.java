package unnamed;

/** One item as the widget lists it. */
public final class ItemSummary {
    public final long id;
    public final long lastTime;

    public ItemSummary(long id, long lastTime, String name, String unit, String note, String coverPhotoPath, String elapsed) {
        this.id = id;
        this.lastTime = lastTime;
    }
}
