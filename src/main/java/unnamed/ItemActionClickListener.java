/*
 * Handles clicks for item actions, and the type byte picks one of two screens. Type 0 reads a
 * title field from the main screen, collects the item's stored cover and accent settings into a
 * CoverRequest, and opens an editor dialog. Every other type records the chosen item on the NFC
 * tag screen and rebuilds that screen. The listener's fields are set once in the constructor and
 * read on each click.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.fennolin.app.CoverSpec;
import com.fennolin.app.CoverStore;
import com.fennolin.app.MainActivity;
import com.fennolin.app.NfcProgramTagActivity;

public final class ItemActionClickListener implements View.OnClickListener {
    public final byte type;
    public final BaseActivity host;
    public final long id;
    public final Object payload;
    public final Object extra;

    /**
     * Which host subclass and payload and extra types are expected depends on type. Type 0 needs a
     * MainActivity, an EditText payload and a RefreshJob extra. Other types need an
     * NfcProgramTagActivity and String payload and extra.
     */
    public ItemActionClickListener(BaseActivity host, long id, Object payload, Object extra, byte type) {
        this.type = type;
        this.host = host;
        this.id = id;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        Object extra = this.extra;
        Object payload = this.payload;
        BaseActivity baseActivity = this.host;
        long itemId = this.id;
        String value = "";
        switch (b) {
            case 0: {
                MainActivity mainActivity = (MainActivity) baseActivity;
                Uri uri = MainActivity.CONTROLLER_URI;
                // Lets the main screen handle the click first, before the editor state is
                // replaced.
                mainActivity.onViewClick(view);
                String title = ((EditText) payload).getText().toString();
                String coverPhotoPath = mainActivity.getCoverPhotoPath(itemId);
                CoverSpec coverSpec = CoverStore.load(mainActivity, mainActivity.getCoverPhotoPath(itemId));
                // Reads the stored accent under the key "item_accent_" plus the id, with -1
                // meaning none.
                int itemAccent = mainActivity.prefs.prefs.getInt("item_accent_" + itemId, -1);
                // Negative ids are raised to 0, so -5 becomes 0.
                long max = Math.max(0L, itemId);
                if (title == null) {
                    title = "";
                }
                String trim = title.trim();
                if (coverPhotoPath != null) {
                    value = coverPhotoPath.trim();
                }
                if (coverSpec == null) {
                    // Built-in covers are fitted rather than cropped.
                    coverSpec = value.startsWith("builtin:") ? CoverSpec.DEFAULT.withMode(CoverSpec.Mode.FIT) : CoverSpec.DEFAULT;
                }
                // Keeps the accent within 0 to 7 and maps anything else to -1. For example, 9
                // becomes -1 and 3 stays 3.
                if (itemAccent < 0) {
                    itemAccent = -1;
                } else if (itemAccent > 7) {
                    itemAccent = -1;
                }
                CoverRequest request = new CoverRequest(max, trim, value, coverSpec, itemAccent);
                // Bumps the event counter before building the result source, so the source carries
                // the id of this dialog. That id lets later results be matched to the newest
                // dialog.
                long eventId = mainActivity.currentEventId + 1;
                mainActivity.currentEventId = eventId;
                mainActivity.editorDialog = request;
                mainActivity.refreshTask = (RefreshJob) extra;
                // This one-slot array is created before the editor because the editor's
                // constructor takes the source that holds it. The slot is filled once the editor
                // exists.
                TrackerIdentitySheet[] coverLoaders = new TrackerIdentitySheet[1];
                TrackerIdentitySheet editor = new TrackerIdentitySheet(mainActivity, request, new PhotoResultSource(mainActivity, coverLoaders, eventId));
                Dialog dialog = editor.dialog;
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                coverLoaders[0] = editor;
                mainActivity.dialogController = editor;
                return;
            }
            default: {
                NfcProgramTagActivity nfcProgramTagActivity = (NfcProgramTagActivity) baseActivity;
                int defaultValue = NfcProgramTagActivity.defaultValue;
                nfcProgramTagActivity.logId = itemId;
                nfcProgramTagActivity.logName = (String) payload;
                // A null unit falls back to the empty string.
                if (((String) extra) != null) {
                    value = (String) extra;
                }
                nfcProgramTagActivity.logUnit = value;
                // Only an empty action name is replaced, so a name already chosen is kept.
                if (nfcProgramTagActivity.actionName.isEmpty()) {
                    nfcProgramTagActivity.actionName = (String) payload;
                }
                // The state must be set before buildScreen so the rebuild uses screen state 1.
                nfcProgramTagActivity.screenState = 1;
                nfcProgramTagActivity.buildScreen();
                return;
            }
        }
    }
}
