/*
 * Consumer that, depending on a mode byte, either shows a Health Connect status in an open dialog
 * or records a live heart-rate reading. In mode 0 it saves the PermissionStatus on the activity,
 * then sets the dialog message, the positive button label and its click action from the status
 * type. The types it handles are unavailable (with its own text when an update is required),
 * permission required or revoked, provider error, and connected, either with a latest reading or
 * without one. Any other mode treats the value as a bpm Integer coming from the wearable service.
 * If CollectionArrays.tryRecord accepts that reading for the fixed band source, a sample is
 * inserted into the database and the notification text is updated.
 */
package unnamed;

import android.content.ContextWrapper;
import android.net.Uri;
import android.widget.TextView;

import com.fennolin.app.MainActivity;
import com.fennolin.app.WearableHeartRateService;

import java.util.function.Consumer;

public final class HealthStatusConsumer implements Consumer {
    public final byte mode;
    /**
     * The activity in mode 0, the wearable service in any other mode.
     */
    public final ContextWrapper context;
    /**
     * The AppDialog in mode 0, the source id string in any other mode.
     */
    public final Object payload;

    public HealthStatusConsumer(ContextWrapper wearableHeartRateService, Object obj, byte b) {
        this.mode = b;
        this.context = wearableHeartRateService;
        this.payload = obj;
    }

    @Override
    public final void accept(Object permissionStatus) {
        byte mode = this.mode;
        Object appDialog = this.payload;
        ContextWrapper mainActivity = this.context;
        switch (mode) {
            case 0:
                MainActivity mainActivity2 = (MainActivity) mainActivity;
                AppDialog appDialog2 = (AppDialog) appDialog;
                AlertDialogController alertDialogController = appDialog2.controller;
                PermissionStatus permissionStatus2 = (PermissionStatus) permissionStatus;
                Uri accessAppLabel2 = MainActivity.CONTROLLER_URI;
                // Saved on the activity before any branch runs, so every status type is kept.
                mainActivity2.heartMonitor = permissionStatus2;
                HealthPermissionType saveRehabEntry = permissionStatus2.type;
                String str = "Done";
                // Each branch writes the controller's message field and sets messageView's text
                // only when the view is non-null, so the text is kept even without a view.
                if (saveRehabEntry == HealthPermissionType.HEALTH_CONNECT_UNAVAILABLE) {
                    String str3 = "Health Connect is not available on this device. Manual entry remains available.";
                    // An update-required client replaces the generic unavailable text.
                    if (mainActivity2.healthClient.getAvailability() == HealthConnectAvailability.UPDATE_REQUIRED) {
                        str3 = "Health Connect needs an update before FennoLin can offer heart-rate readings. Manual entry remains available.";
                    }
                    alertDialogController.message = str3;
                    TextView SummaryTextView = alertDialogController.messageView;
                    if (SummaryTextView != null) {
                        SummaryTextView.setText(str3);
                    }
                    alertDialogController.positiveButton.setText(str);
                    // The unavailable branch offers only a "Done" button, whose ClickRunnable is
                    // built with mode 4 on the dialog.
                    alertDialogController.positiveButton.setOnClickListener(new ClickRunnable(appDialog2, (byte) 4));
                    return;
                } else if (saveRehabEntry == HealthPermissionType.PERMISSION_REQUIRED || saveRehabEntry == HealthPermissionType.PERMISSION_REVOKED) {
                    alertDialogController.message = "Health Connect\nPermission required\n\nHeart-rate access is not currently granted. Manual entry remains available.";
                    TextView SummaryTextView3 = alertDialogController.messageView;
                    if (SummaryTextView3 != null) {
                        SummaryTextView3.setText("Health Connect\nPermission required\n\nHeart-rate access is not currently granted. Manual entry remains available.");
                    }
                    alertDialogController.positiveButton.setText("Connect");
                    alertDialogController.positiveButton.setOnClickListener(new MainActivityClickHandler(mainActivity2, (byte) 16));
                } else if (saveRehabEntry == HealthPermissionType.QUERY_ERROR) {
                    // The provider error text puts the status's error message between a fixed
                    // header and footer.
                    String str4 = (String) (alertDialogController.message = Strings.build(new StringBuilder("Health Connect\nProvider error\n\n"), permissionStatus2.errorMessage, "\n\nManual entry remains available."));
                    TextView SummaryTextView2 = alertDialogController.messageView;
                    if (SummaryTextView2 != null) {
                        SummaryTextView2.setText(str4);
                    }
                    alertDialogController.positiveButton.setText("Check Health Connect");
                    // Passes mode 1 to ActivityClickListener2, while the connected branch passes
                    // mode 2 for the same button label.
                    alertDialogController.positiveButton.setOnClickListener(new ActivityClickListener2(mainActivity2, appDialog2, (byte) 1));
                } else {
                    HeartRateEntry entryValues = permissionStatus2.entry;
                    // Connected but with no entry: shows sync instructions instead of a reading.
                    if (entryValues == null) {
                        String str5 = "Health Connect\nConnected — no heart-rate records\n\nNo wearable heart-rate measurements have reached Health Connect yet.\n\nFor Xiaomi / Mi Fitness:\n1. Open Mi Fitness and sync your band.\n2. In Profile, review third-party Health sharing and enable heart-rate sync where available.\n3. Return here and retry.\n\nManual entry remains available.";
                        alertDialogController.message = str5;
                        TextView SummaryTextView4 = alertDialogController.messageView;
                        if (SummaryTextView4 != null) {
                            SummaryTextView4.setText(str5);
                        }
                    } else {
                        String str6 = entryValues.sourceName;
                        // A blank source name becomes "Unknown" before getAppLabel turns it into a
                        // display label.
                        if (MainActivity.isBlank(str6)) {
                            str6 = "Unknown";
                        }
                        String str7 = "Latest heart rate\n" + entryValues.bpm + " bpm\nMeasured " + MainActivity.timeAgo(entryValues.measuredAt) + "\n\nSource\n" + mainActivity2.getAppLabel(str6);
                        String str2;
                        // A positive recordCount adds the availability note; zero or less adds the
                        // retry instructions instead.
                        if (permissionStatus2.recordCount > 0) {
                            str2 = "\n\nMi Fitness heart-rate records are available.";
                        } else {
                            str2 = "\n\nNo Mi Fitness heart-rate records reached Health Connect in the past 24 hours. Open Mi Fitness, sync the band, and review its Health Connect sharing before retrying.";
                        }
                        String str9 = str7 + str2;
                        alertDialogController.message = "Health Connect\nConnected\n\n" + str9;
                        TextView SummaryTextView5 = alertDialogController.messageView;
                        if (SummaryTextView5 != null) {
                            SummaryTextView5.setText("Health Connect\nConnected\n\n" + str9);
                        }
                    }
                    alertDialogController.positiveButton.setText("Check Health Connect");
                    alertDialogController.positiveButton.setOnClickListener(new ActivityClickListener2(mainActivity2, appDialog2, (byte) 2));
                    return;
                }
                return;
            default:
                WearableHeartRateService context = (WearableHeartRateService) mainActivity;
                String sourceId = (String) appDialog;
                Integer num = (Integer) permissionStatus;
                int notificationId = WearableHeartRateService.NOTIFICATION_ID;
                int intValue = num.intValue();
                long now = System.currentTimeMillis();
                // Only when tryRecord returns true is the sample stored and the notification
                // changed, so a rejected reading leaves both untouched.
                if (CollectionArrays.tryRecord(intValue, now, "xiaomi_smart_band_9")) {
                    // One now value fills the sample's time fields and the id suffix, so now =
                    // 1000 gives "xiaomi-band9-1000"; a new DatabaseHelper is made on the
                    // application context for each reading.
                    new DatabaseHelper(context.getApplicationContext(), 0).insertSample(new HeartRateSample(0L, 1, intValue, "bpm", now, sourceId, "xiaomi_smart_band_9", 1, "Direct authenticated Xiaomi Smart Band 9 stream", "xiaomi-band9-" + now, context.instanceTag, 0L, 0L, "", 1.0, now));
                    context.updateNotification("Live • " + intValue + " BPM");
                }
                return;
        }
    }
}
