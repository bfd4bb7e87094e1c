// Stand-in for the AndroidX big-text notification style: only the members this project calls.
package unnamed;

/**
 * The expanded text of a notification.
 */
public final class NotificationTextStyle {
    public final byte kind;
    public final boolean flag;
    public CharSequence bigText;

    public NotificationTextStyle(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
