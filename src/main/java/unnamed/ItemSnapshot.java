package unnamed;

/** The log editor's copy of the item and entry as they were when it opened. */
public final class ItemSnapshot {
    public String itemId;
    public String itemNote;
    public String originalAmount;
    public long originalTime;
    public int accent;
    public boolean inviteAfter;
}
