/*
 * Dialog click handler with two behaviours, picked by a mode byte. Mode 0 handles a choice of
 * time: item 4 opens a date picker that starts at the stored time, or at now if none is set. Other
 * items write now, or now minus 10, 30 or 60 minutes, into a shared one-element array, then
 * refresh the time row and the vitals summary. Any other mode reads the clicked index from four
 * parallel lists to log an event immediately; the index one past the last entry opens the
 * new-timer dialog instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.TextView;

import com.fennolin.app.MainActivity;

import java.util.ArrayList;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogChoiceListener(MainActivity mainActivity, Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        byte mode = this.mode;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (mode) {
            case 0:
                // One-element array that holds the chosen time in slot 0; the same array is handed
                // to the date picker callback.
                long[] jArr = (long[]) obj4;
                TextView textView = (TextView) obj3;
                ExecutorProvider executorProvider = (ExecutorProvider) obj2;
                BluetoothDeviceManager bluetoothDeviceManager = (BluetoothDeviceManager) obj;
                Uri accessAppLabel = MainActivity.CONTROLLER_URI;
                if (which == 4) {
                    long j = jArr[0];
                    // A stored 0 means no time has been chosen yet, so the picker starts at the
                    // current time.
                    if (j == 0) {
                        j = System.currentTimeMillis();
                    }
                    MainActivity activity = this.activity;
                    activity.showDatePicker(j, new DatePickerCallback(activity, jArr, textView, executorProvider, bluetoothDeviceManager));
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Items 1, 2 and 3 step back 10, 30 and 60 minutes; any other index except 0
                    // and 4 also falls through to 60.
                    if (which != 0) {
                        int i = 10;
                        if (which != 1) {
                            i = 30;
                            if (which != 2) {
                                i = 60;
                            }
                        }
                        // Converts minutes to milliseconds: which == 2 subtracts 30 × 60000 =
                        // 1,800,000 ms.
                        currentTimeMillis -= ((long) i) * 60000;
                    }
                    jArr[0] = currentTimeMillis;
                    // The label reads "Now" only for item 0; every other item shows the formatted
                    // time.
                    textView.setText("Time                                      " + (which == 0 ? "Now" : MainActivity.formatTime(jArr[0])) + "  ›");
                    ((TextView) executorProvider.summaryView).setText(MainActivity.summarizeVitals(bluetoothDeviceManager, "Add measurements"));
                }
                return;
            default:
                ArrayList arrayList = (ArrayList) obj4;
                ArrayList arrayList2 = (ArrayList) obj3;
                ArrayList arrayList3 = (ArrayList) obj2;
                ArrayList arrayList4 = (ArrayList) obj;
                Uri accessAppLabel2 = MainActivity.CONTROLLER_URI;
                // The extra last item has index equal to the list size, so it is checked before
                // any list is indexed.
                if (which == arrayList.size()) {
                    this.activity.showNewTimerDialog();
                } else {
                    // The four lists must line up by index, since entry which of each supplies one
                    // argument.
                    this.activity.logEventNow((Long) arrayList.get(which), (String) arrayList2.get(which), (String) arrayList3.get(which), (String) arrayList4.get(which));
                }
                return;
        }
    }
}
