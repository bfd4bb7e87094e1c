/*
 * Carries a single public Cursor field that any holder can reassign.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
   public Cursor cursor;
}
