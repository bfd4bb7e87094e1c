package unnamed;

/** What one NFC tag does: its id and name, the item it names, the action, dose and note, and whether a tap needs confirming (mode 2). */
public final class NfcTagConfig {
    public String tagId;
    public String tagName;
    public String itemKey;
    public int action;
    public int mode;
    public String dose;
    public String note;
    public boolean enabled;
}
