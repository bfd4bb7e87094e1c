/*
 * Handles two item dialogs, chosen by the constructor used: mode 0 turns a chosen list position
 * into the item's mode setting, and mode 1 duplicates the item under a name from a text field.
 * Mode 0 writes STANDARD, or FASTING with a JSON config, through the database helper, dismisses
 * the dialog and reopens the item detail. Mode 1 copies the cover photo, reads the source row,
 * inserts and adjusts the copy in one transaction, carries over the accent color preference and
 * rebuilds the dashboard; on failure it deletes the copied photo and shows a toast.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.widget.EditText;

import com.fennolin.app.MainActivity;
import com.fennolin.app.PhotoStore;

import java.util.Locale;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Holds an EditText for duplication or an int array of profile codes for the mode choice;
     * extra holds the default name or the dialog handle to match.
     */
    public final Object payload;
    public final Object extra;
    public final long itemId;
    public final byte mode;

    public ItemDialogClickListener(MainActivity mainActivity, EditText nameField, String defaultName, long itemId) {
        this.mode = (byte) 1;
        this.activity = mainActivity;
        this.payload = nameField;
        this.extra = defaultName;
        this.itemId = itemId;
    }

    public ItemDialogClickListener(MainActivity mainActivity, int[] profileValues, long itemId, DeviceAction dialogHandle) {
        this.mode = (byte) 0;
        this.activity = mainActivity;
        this.payload = profileValues;
        this.itemId = itemId;
        this.extra = dialogHandle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        double d;
        byte b = this.mode;
        long j = this.itemId;
        Object obj = this.extra;
        Object obj2 = this.payload;
        MainActivity mainActivity = this.activity;
        switch (b) {
            case 0:
                int[] iArr = (int[]) obj2;
                DialogHandle dialogHandle = (DeviceAction) obj;
                Uri controllerUri = MainActivity.CONTROLLER_URI;
                // The position one past the last profile code is the extra entry, which resets the
                // item to STANDARD with an empty config.
                if (which == iArr.length) {
                    mainActivity.database.updateMode(j, "STANDARD", "");
                } else {
                    int i2 = iArr[which];
                    // Protocol and target hours come from Strings; the eating window chosen below
                    // is appended as a double, e.g. code 3 ends the text with
                    // "eating_window_hours":8.0}.
                    String modeConfig = "{\"protocol\":\"" + Strings.protocolName(i2).toLowerCase(Locale.ROOT) + "\",\"target_hours\":" + Strings.targetHours(i2) + ",\"eating_window_hours\":";
                    switch (i2) {
                        case 1:
                            d = 12.0d;
                            break;
                        case 2:
                            d = 10.0d;
                            break;
                        case 3:
                        case 7:
                            d = 8.0d;
                            break;
                        case 4:
                            d = 6.0d;
                            break;
                        case 5:
                            d = 4.0d;
                            break;
                        case 6:
                            d = 1.0d;
                            break;
                        case 8:
                            d = 0.0d;
                            break;
                        default:
                            throw null;
                    }
                    String str = modeConfig + d + "}";
                    mainActivity.database.updateMode(j, "FASTING", str);
                }
                dialogHandle.dismiss();
                // Reloads the row so the detail view opens with its current name and unit; nothing
                // is shown if the row is gone.
                ItemData itemData = mainActivity.database.findReading(j);
                if (itemData != null) {
                    mainActivity.showItemDetail(j, itemData.name, itemData.unit);
                    return;
                }
                return;
            default:
                EditText editText = (EditText) obj2;
                String baseName = (String) obj;
                Uri controllerUri2 = MainActivity.CONTROLLER_URI;
                String stringValue = UiStateHelpers.getTrimmedText(editText);
                if (MainActivity.isBlank(stringValue)) {
                    // A blank field falls back to the default name.
                    stringValue = baseName;
                }
                // The cover is copied before any database work, so the failure path below deletes
                // the copy again.
                String copyCover = PhotoStore.copyCover(mainActivity, mainActivity.getCoverPhotoPath(j));
                SQLiteOpenHelper dbHelper = mainActivity.database;
                long currentTimeMillis = System.currentTimeMillis();
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                // COALESCE turns null columns into empty strings or zero, so these four reads
                // never yield null.
                Cursor query = readableDatabase.rawQuery("SELECT COALESCE(unit,''),COALESCE(default_amount,''),COALESCE(metrics_reminder_minutes,0),COALESCE(interval_minutes,0) FROM items WHERE id=?", new String[]{String.valueOf(j)});
                boolean found;
                String string = null;
                String string2 = null;
                int i3 = 0;
                int i4 = 0;
                try {
                    // found is false when the source id no longer exists; newId then stays -1 and
                    // the duplicate is abandoned.
                    found = query.moveToFirst();
                    if (found) {
                        string = query.getString(0);
                        string2 = query.getString(1);
                        i3 = query.getInt(2);
                        i4 = query.getInt(3);
                    }
                } finally {
                    query.close();
                }
                // Stays -1 unless the copy was inserted and committed
                long newId = -1L;
                if (found) {
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    // The insert and the interval update share a transaction, which commits only
                    // when the insert returned a positive id; otherwise endTransaction rolls both
                    // back.
                    writableDatabase.beginTransaction();
                    try {
                        // The reminder minutes are clamped to at least 0, e.g. -5 becomes 0; the
                        // creation time is the click time.
                        long insertedId = DatabaseHelper.insertItem(writableDatabase, DatabaseHelper.nullIfEmpty(stringValue), string, string2, DatabaseHelper.nullIfEmpty(copyCover), Math.max(0, i3), currentTimeMillis);
                        if (insertedId > 0) {
                            ContentValues values = new ContentValues();
                            values.put("interval_minutes", Integer.valueOf(Math.max(0, i4)));
                            writableDatabase.update("items", values, "id=?", new String[]{String.valueOf(insertedId)});
                            writableDatabase.setTransactionSuccessful();
                            newId = insertedId;
                        }
                    } finally {
                        writableDatabase.endTransaction();
                    }
                }
                if (newId > 0L) {
                    // The accent color is stored per item under item_accent_ plus the id, with -1
                    // meaning none, so only a stored color is copied to the new id.
                    int i5 = mainActivity.prefs.prefs.getInt("item_accent_" + j, -1);
                    if (i5 != -1) {
                        mainActivity.prefs.prefs.edit().putInt("item_accent_" + newId, i5).apply();
                    }
                    mainActivity.applyEntranceAnimation(mainActivity.rootFrame);
                    mainActivity.buildDashboard();
                    return;
                }
                // Reached when the source row was missing or the insert failed.
                PhotoStore.delete(mainActivity, copyCover);
                mainActivity.showToast("Could not duplicate");
                return;
        }
    }
}
