package unnamed;

/**
 * One Tap Action: the NFC tag token, the log it controls, what a tap does (action type, amount or
 * preset note), whether it asks first (confirm mode 2), whether it is on, when it was made, how
 * many taps it has run and when it last ran. It is the AutomationRule the tag screen runs: token,
 * target log, action, amount, confirmation, on/off and last run.
 */
public final class ActionRequest extends AutomationRule {
    public final String name;
    public final long createdAt;
    public final long useCount;
    public final String note;

    public ActionRequest(String id, String token, String name, long itemId, int actionType, String amount, int confirmMode,
                         boolean enabled, long createdAt, long useCount, long lastTriggeredAt, String presetNote) {
        super(id, token, itemId, actionType, amount == null ? "" : amount, confirmMode, enabled, lastTriggeredAt);
        this.name = name == null ? "" : name;
        this.createdAt = createdAt;
        this.useCount = useCount;
        this.note = presetNote == null ? "" : presetNote;
    }

    /** The same action on another tag, name, log or kind; its uses and last run stay. */
    public final ActionRequest copy(String tagId, String label, long itemId, int kind, String amount, String note) {
        return new ActionRequest(id, tagId, label, itemId, kind, amount, confirmMode, enabled, createdAt, useCount, lastTriggeredAt, note);
    }

    /** The same action after one more successful run: one use more, and its last run time set. */
    @Override
    public final ActionRequest withLastRun(long time) {
        return new ActionRequest(id, token, name, targetId, action, amount, confirmMode, enabled, createdAt, useCount + 1, time, note);
    }

    /** The action switched to another kind: the value is its amount (kind 2) or preset note (kind 6). */
    public final ActionRequest withAction(int action, String value) {
        return new ActionRequest(id, token, name, targetId, action, action == 2 ? value : "", confirmMode, enabled, createdAt,
                useCount, lastTriggeredAt, action == 6 ? value : "");
    }
}
