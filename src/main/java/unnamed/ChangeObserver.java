/*
 * Content observer that records a change in one of two shared values, chosen by its kind. Kind 0
 * sets SettingsCache.changed to true, and any other kind increments ConfigLock.changeCount.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver
        extends ContentObserver
{
    public final byte kind;

    public ChangeObserver(Handler handler, byte type)
    {
        super(handler);
        kind = type;
    }

    @Override
    public final void onChange(boolean val)
    {
        switch (kind) {
            case 0:
                SettingsCache.changed.set(true);
                break;
            default:
                ConfigLock.changeCount.incrementAndGet();
                break;
        }
    }
}
