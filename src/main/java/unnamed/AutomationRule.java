/*
 * An immutable NFC automation rule; a change produces a new rule instead of editing this one.
 */
package unnamed;

/**
 * An NFC automation: the tag token it answers, the log it targets, the action (1 LOG_ONE … 14
 * LOG_COFFEE) with its amount, the confirmation (1 instant, 2 confirm first), and when it last ran.
 */
public class AutomationRule {
    public final String id;
    public final String token;
    public final long targetId;
    public final int action;
    public final String amount;
    public final int confirmMode;
    public final boolean enabled;
    public final long lastTriggeredAt;

    public AutomationRule(String id, String token, long targetId, int action, String amount, int confirmMode, boolean enabled, long lastTriggeredAt) {
        this.id = id;
        this.token = token;
        this.targetId = targetId;
        this.action = action;
        this.amount = amount;
        this.confirmMode = confirmMode;
        this.enabled = enabled;
        this.lastTriggeredAt = lastTriggeredAt;
    }

    /**
     * Copies every field and replaces only lastTriggeredAt, so recording a run leaves the token,
     * target, action, amount, confirmation and enabled flag as they were.
     */
    public AutomationRule withLastRun(long time) {
        return new AutomationRule(id, token, targetId, action, amount, confirmMode, enabled, time);
    }
}
