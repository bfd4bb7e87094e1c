/*
 * The fields are public and mutable. This constructor fills them from the add-item dialog, putting
 * the name into itemId and the draft note into itemNote.
 */
package unnamed;

/** The log editor's copy of the item and entry as they were when it opened. */
public final class ItemSnapshot {
    public String itemId;
    public String itemNote;
    public String originalAmount;
    public long originalTime;
    public int accent;
    public boolean inviteAfter;

    /** From the add-item dialog: the chosen unit slot, accent, name, amount, draft note and invite choice. */
    public ItemSnapshot(int unitIndex, int accent, String name, String amount, String note, boolean inviteAfter) {
        this.originalTime = unitIndex;
        this.accent = accent;
        this.itemId = name;
        this.originalAmount = amount;
        this.itemNote = note;
        this.inviteAfter = inviteAfter;
    }
}
