package unnamed;

/**
 * One Tap Action: the NFC tag token, the log it controls, what a tap does (action type, amount or
 * preset note), whether it asks first (confirm mode 2), whether it is on, and its timestamps.
 * Other names for the same values are kept as the screens and the export codec read them. It is
 * the AutomationRule the tag screen runs: token, target log, action, amount, confirmation, on/off
 * and last run.
 */
public final class ActionRequest extends AutomationRule {
    public final String id;
    public final String tagId;
    public final String name;
    public final String label;
    public final String text;
    public final String itemName;
    public final String logKind;
    public final long itemId;
    public final long nfcAgeLimitMinutes;
    public final int actionType;
    public final int kind;
    public final String extra;
    public final String detail;
    public final int confirmMode;
    public final int mode;
    public final long createdAt;
    public final long cooldownMinutes;
    public final long updatedAt;
    public final long activeFromMinutes;
    public final long lastTriggeredAt;
    public final long activeToMinutes;
    public final long lastUsedAt;
    public final int useCount;
    public final String presetNote;
    public final String note;

    public ActionRequest(String id, String token, String name, long itemId, int actionType, String amount, int confirmMode,
                         boolean enabled, long createdAt, long updatedAt, long lastTriggeredAt, String presetNote) {
        super(id == null ? 0L : id.hashCode(), token, itemId, actionType, amount == null ? "" : amount, confirmMode, enabled, lastTriggeredAt);
        this.id = id;
        this.tagId = token;
        this.itemName = token;
        this.name = name == null ? "" : name;
        this.label = this.name;
        this.text = this.name;
        this.logKind = this.name;
        this.itemId = itemId;
        this.nfcAgeLimitMinutes = itemId;
        this.actionType = actionType;
        this.kind = actionType;
        this.extra = this.amount;
        this.detail = this.amount;
        this.confirmMode = confirmMode;
        this.mode = confirmMode;
        this.createdAt = createdAt;
        this.cooldownMinutes = createdAt;
        this.updatedAt = updatedAt;
        this.activeFromMinutes = updatedAt;
        this.lastTriggeredAt = lastTriggeredAt;
        this.activeToMinutes = lastTriggeredAt;
        this.lastUsedAt = lastTriggeredAt;
        this.useCount = lastTriggeredAt > 0L ? 1 : 0;
        this.presetNote = presetNote == null ? "" : presetNote;
        this.note = this.presetNote;
    }

    /** The same action on another tag, name, log or kind; the edit time becomes now. */
    public final ActionRequest copy(String tagId, String label, long itemId, int kind, String amount, String detail, String extra, String note) {
        return new ActionRequest(id, tagId, label, itemId, kind, amount, confirmMode, enabled, createdAt, System.currentTimeMillis(), lastTriggeredAt, note);
    }

    /** The same action with its last run time set. */
    @Override
    public final ActionRequest withLastRun(long time) {
        return new ActionRequest(id, token, name, itemId, actionType, amount, confirmMode, enabled, createdAt, updatedAt, time, presetNote);
    }

    /** The action switched to another kind: the value is its amount (kind 2) or preset note (kind 6). */
    public final ActionRequest withAction(int action, String value) {
        return new ActionRequest(id, token, name, itemId, action, action == 2 ? value : "", confirmMode, enabled, createdAt,
                System.currentTimeMillis(), lastTriggeredAt, action == 6 ? value : "");
    }
}
