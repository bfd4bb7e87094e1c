package unnamed;

/**
 * The outcome of an NFC tap (code, tag, label, event id, amount, remaining cooldown), and, as the
 * item a tag names, the item's id, default dose, last dose time and spacing in the same slots.
 */
public final class NfcResult {
    public final int code;
    public final NfcTagConfig tag;
    public final String label;
    public final long itemId;
    public final Object defaultDose;
    public final long lastTakenMs;
    public final int spacing;
    public String unit = "";

    public NfcResult(int code, NfcTagConfig tag, String label, long itemId, Object defaultDose, long lastTakenMs, int spacing) {
        this.code = code;
        this.tag = tag;
        this.label = label;
        this.itemId = itemId;
        this.defaultDose = defaultDose;
        this.lastTakenMs = lastTakenMs;
        this.spacing = spacing;
    }

    public static NfcResult simple(int code, NfcTagConfig tag, String label) {
        return new NfcResult(code, tag, label, 0L, "", 0L, 0);
    }
}
