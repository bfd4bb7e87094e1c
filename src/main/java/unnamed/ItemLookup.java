package unnamed;

/** Finds the item an NFC tag names, or null. */
public interface ItemLookup {
    NfcResult findItem(String itemKey);
}
