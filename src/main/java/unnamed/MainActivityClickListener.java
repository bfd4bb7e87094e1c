/*
 * Click handler whose mode byte picks which MainActivity sheet or screen opens for one item id,
 * label and detail. Most modes first pass the clicked view to onViewClick and then open their
 * target; mode 3 and the default case skip that step.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Taken from the caller by the first constructor; the second constructor always uses 1.
     */
    public final byte mode;
    public final MainActivity activity;
    public final long id;
    public final String label;
    public final String detail;

    public MainActivityClickListener(MainActivity activity, long id, String label, String detail, byte b) {
        this.mode = b;
        this.activity = activity;
        this.id = id;
        this.label = label;
        this.detail = detail;
    }

    /**
     * name is accepted but not stored; only label and detail reach the handlers.
     */
    public MainActivityClickListener(MainActivity activity, long id, String name, String label, String detail) {
        this.mode = (byte) 1;
        this.activity = activity;
        this.id = id;
        this.label = label;
        this.detail = detail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Uri tenantSettingsUri3 = MainActivity.CONTROLLER_URI;
                this.activity.onViewClick(v);
                this.activity.showItemDetail(this.id, this.label, this.detail);
                break;
            case 1:
                Uri tenantSettingsUri2 = MainActivity.CONTROLLER_URI;
                this.activity.onViewClick(v);
                this.activity.showNextLogSheet(this.id, this.label, this.detail);
                break;
            case 2:
                Uri tenantSettingsUri12 = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity = this.activity;
                mainActivity.onViewClick(v);
                // Mode 2 passes 0L as the time argument, where mode 7 passes a computed one.
                mainActivity.showAddPastEntrySheet(this.id, this.label, this.detail, 0L);
                break;
            case 3:
                Uri tenantSettingsUri11 = MainActivity.CONTROLLER_URI;
                this.activity.showItemDetail(this.id, this.label, this.detail);
                break;
            case 4:
                Uri tenantSettingsUri10 = MainActivity.CONTROLLER_URI;
                this.activity.onViewClick(v);
                // Looks up a stored record by id; with none found, the texts given at construction
                // are used and no record is selected.
                ReadingRecord record = this.activity.database.findItem(this.id);
                String str = this.label;
                String text = this.detail;
                // a stored record overrides the texts this listener was built with
                if (record != null) {
                    str = record.name;
                    text = record.unit;
                    this.activity.selectRecord(this.id);
                }
                this.activity.showTrackerEditor(this.id, str, text);
                break;
            case 5:
                Uri tenantSettingsUri9 = MainActivity.CONTROLLER_URI;
                this.activity.onViewClick(v);
                this.activity.showItemDetail(this.id, this.label, this.detail);
                break;
            case 6:
                Uri tenantSettingsUri8 = MainActivity.CONTROLLER_URI;
                this.activity.onViewClick(v);
                this.activity.showHistory(this.id, this.label, this.detail);
                break;
            case 7:
                Uri tenantSettingsUri7 = MainActivity.CONTROLLER_URI;
                MainActivity mainActivity2 = this.activity;
                mainActivity2.onViewClick(v);
                // 43200000 ms is 12 hours, so the sheet gets the instant 12 hours after
                // dayStartMillis; e.g. a dayStartMillis of 0 yields 43200000.
                mainActivity2.showAddPastEntrySheet(this.id, this.label, this.detail, mainActivity2.dayStartMillis + 43200000L);
                break;
            // Any mode not listed, including negative bytes and values of 8 or more, toggles the
            // notification without calling onViewClick.
            default:
                Uri tenantSettingsUri6 = MainActivity.CONTROLLER_URI;
                this.activity.toggleNotification(this.id, this.label, this.detail);
                break;
        }
    }
}
