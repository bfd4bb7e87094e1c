package unnamed;

/**
 * The entry lookup behind an entry row's button. Nothing in this tree shows what it finds or how
 * the callback takes it, so it answers nothing.
 */
public final class EntryStore {
    public void lookup(String entryId, EntryLookupCallback callback) {
    }
}
