package unnamed;

/**
 * An NFC automation: the tag token it answers, the log it targets, the action (1 LOG_ONE … 14
 * LOG_COFFEE) with its amount, the confirmation (1 instant, 2 confirm first), and when it last ran.
 */
public class AutomationRule {
    public final long id;
    public final String token;
    public final long targetId;
    public final int action;
    public final String amount;
    public final int confirmation;
    public final boolean enabled;
    public final long lastRun;

    public AutomationRule(long id, String token, long targetId, int action, String amount, int confirmation, boolean enabled, long lastRun) {
        this.id = id;
        this.token = token;
        this.targetId = targetId;
        this.action = action;
        this.amount = amount;
        this.confirmation = confirmation;
        this.enabled = enabled;
        this.lastRun = lastRun;
    }

    public AutomationRule withLastRun(long time) {
        return new AutomationRule(id, token, targetId, action, amount, confirmation, enabled, time);
    }
}
