/*
 * Click listener that holds a snapshot of an item's editor fields: time range, name, note, source
 * id, cover path, icon and color keys, label and accent index. When tapped, it opens the
 * activity's event editor with them. Both branches of the kind switch make the same editor call.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class ItemSaveClickListener
        implements View.OnClickListener
{
    public final MainActivity activity;
    public final String colorKey;
    public final String coverPath;
    public final long endMillis;
    public final String iconKey;
    public final byte kind;
    public final String label;
    public final String name;
    public final String note;
    /**
     * Boxed, so a null accent index is passed to the editor as is.
     */
    public final Integer accentIndex;
    public final long startMillis;
    public final long sourceId;

    /**
     * Parameter order differs from field order: itemType comes last and becomes kind.
     */
    public ItemSaveClickListener(MainActivity activity, long startMillis, long endMillis, String name, String note,
                                 long sourceId, String coverPath, String iconKey, String colorKey, String label,
                                 Integer accentIndex, byte itemType)
    {
        kind = itemType;
        this.activity = activity;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.name = name;
        this.note = note;
        this.sourceId = sourceId;
        this.coverPath = coverPath;
        this.iconKey = iconKey;
        this.colorKey = colorKey;
        this.label = label;
        this.accentIndex = accentIndex;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                Uri uri = MainActivity.CONTROLLER_URI;
                // Passes the values captured at construction, not any current state of the
                // activity.
                activity.showEventEditor(startMillis, endMillis, name, note, sourceId, coverPath, iconKey, colorKey,
                        label, accentIndex);
                break;
            default:
                uri = MainActivity.CONTROLLER_URI;
                activity.showEventEditor(startMillis, endMillis, name, note, sourceId, coverPath, iconKey, colorKey,
                        label, accentIndex);
                break;
        }
    }
}
