/*
 * Serves two roles chosen by the constructor. With a StatusCallback delegate and a NetworkProfile,
 * the getters forward to the delegate and fall back to UNKNOWN values or the stored timestamp.
 * With a MainActivity as ref, handleResult routes a cover request result: code 0 opens an image
 * document picker, code 1 opens the photo picker, and code 2 with a valid name opens the cover
 * editor. Before routing, the result and dialog are stored on the activity, and a delayed result
 * with a label renames the item.
 */
package unnamed;

import android.content.Intent;

import com.fennolin.app.CoverEditorActivity;
import com.fennolin.app.MainActivity;

public final class PhotoResultSource implements StatusCallback {
    public final Object delegate;
    public final long timestamp;
    public final Object ref;

    public PhotoResultSource(StatusCallback delegate, NetworkProfile statsProvider, long timestamp) {
        this.delegate = delegate;
        this.ref = statsProvider;
        this.timestamp = timestamp;
    }

    public PhotoResultSource(MainActivity activity, TrackerIdentitySheet[] cameraInfoArray, long timestamp) {
        this.delegate = cameraInfoArray;
        this.timestamp = timestamp;
        this.ref = activity;
    }

    /**
     * requestCode is mapped through Strings.codeOf, and codes other than 0, 1 and 2 do nothing
     * after the shared setup at the top.
     */
    public void handleResult(int requestCode, CoverRequest result, TrackerIdentitySheet dialog) {
        MainActivity activity = (MainActivity) this.ref;
        activity.editorDialog = result;
        activity.dialogController = dialog;
        boolean immediate = result.isImmediate();
        String mainImage = result.source;
        long timestamp = result.delayMs;
        String note = result.label;
        // The rename runs only for a result that is not immediate and whose label is not blank. It
        // uses the label and result.delayMs.
        if (!immediate && !MainActivity.isBlank(note)) {
            activity.database.renameItem(note, timestamp);
        }
        int actionEnumToInt = Strings.codeOf(requestCode);
        if (actionEnumToInt != 0) {
            if (actionEnumToInt == 1) {
                // Entry type 3 is used for an immediate result and 2 otherwise; delayMs fills both
                // time fields and this object's timestamp goes last.
                ScheduleEntry2 action = new ScheduleEntry2(result.isImmediate() ? 3 : 2, result.delayMs, result.delayMs, result.label, "", this.timestamp);
                activity.showPhotoPicker(action);
                return;
            } else if (actionEnumToInt == 2 && PhotoPaths.isValidName(mainImage)) {
                // An immediate result marks pending changes; a delayed one records delayMs as the
                // last event time.
                if (result.isImmediate()) {
                    activity.hasPendingChanges = true;
                } else {
                    activity.lastEventTime = timestamp;
                }
                activity.accountHelper.launch(new Intent(activity, CoverEditorActivity.class).putExtra("existing_ref", mainImage), null);
                return;
            } else {
                return;
            }
        }
        // The export state, type 4, is set on the activity before the picker is launched.
        activity.exportState = new ScheduleEntry2(4, result.delayMs, result.delayMs, result.label, "", this.timestamp);
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        int flags = TrackerIdentitySheet.FLAGS;
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/png", "image/webp"});
        activity.connectionCard.launch(intent, null);
    }

    @Override
    public NetworkProfile getRef() {
        return (NetworkProfile) this.ref;
    }

    @Override
    public long getTimestamp() {
        // delegate is read as a StatusCallback. When it is set, its timestamp wins over the stored
        // one.
        StatusCallback callback = (StatusCallback) this.delegate;
        if (callback != null) {
            return callback.getTimestamp();
        }
        long j = this.timestamp;
        // -1 marks an unset timestamp. For example, a stored 1500 is returned as is, while -1 logs
        // an error and returns 0.
        if (j != -1) {
            return j;
        }
        Logger3.error("No timestamp is available.");
        return 0L;
    }

    @Override
    public ResultSource getSource() {
        StatusCallback callback = (StatusCallback) this.delegate;
        // Without a delegate, source, kind and quality all report UNKNOWN.
        return callback != null ? callback.getSource() : ResultSource.UNKNOWN;
    }

    @Override
    public ResultKind getKind() {
        StatusCallback callback = (StatusCallback) this.delegate;
        return callback != null ? callback.getKind() : ResultKind.UNKNOWN;
    }

    @Override
    public ResultQuality getQuality() {
        StatusCallback callback = (StatusCallback) this.delegate;
        return callback != null ? callback.getQuality() : ResultQuality.UNKNOWN;
    }
}
