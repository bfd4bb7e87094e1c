/*
 * Shows the Google Drive backup screen: the linked account, the last backup or a backup found on
 * Drive, the schedule options, and a delete action. renderContent builds the whole view tree from
 * the account helper and the values in its settings store. It runs on create and again on every
 * resume, so changes made elsewhere show up. Without an account, only the sign-in section appears.
 * Each button gets a BackupActionClick with its own byte tag and each switch a
 * ToggleChangeListener, while results from the activity launched through restoreLauncher go to a
 * DispatchAdapter.
 */
package com.fennolin.app;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.EdgeToEdgeHelper;
import unnamed.ActionButton;
import unnamed.SecureSettingsStore;
import unnamed.SectionHelper;
import unnamed.BackupActionClick;
import unnamed.ToggleChangeListener;
import unnamed.BackupScheduler;
import unnamed.DispatchAdapter;
import unnamed.PermissionRequestContract;
import unnamed.ToggleSwitch;

/**
 * Manual cloud backup and linked-Google-account restore controls.
 */
public final class BackupSettingsActivity extends BaseActivity {
    public static final int NO_FLAG;
    /**
     * accountHelper supplies the signed-in account; prefs is the same store object the helper
     * holds, so both read the same values.
     */
    public BackupScheduler accountHelper;
    public SecureSettingsStore prefs;
    public ScrollView scrollView;
    public SectionHelper restoreLauncher;

    static {
        NO_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Cloud Backup & Restore");

        accountHelper = new BackupScheduler(this);
        prefs = accountHelper.store;

        // Registration happens in onCreate because AndroidX requires result launchers to be
        // registered before the activity reaches the started state.
        restoreLauncher = registerForActivityResult(new PermissionRequestContract((byte) 3),
                new DispatchAdapter(this, (byte) 1));

        scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        setContentView(scrollView);
        EdgeToEdgeHelper.apply(scrollView);

        renderContent();
    }

    @Override
    public final void onResume() {
        super.onResume();
        renderContent();
    }

    /**
     * Builds a fresh tree on each call and swaps it in at the end; the sections after the account
     * block appear only while an account is signed in.
     */
    public final void renderContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = toPx(20);
        root.setPadding(pad, pad, pad, pad);

        // Title
        TextView title = new TextView(this);
        title.setText("Google Drive Backup");
        title.setTextSize(22);
        title.setPadding(0, toPx(6), 0, toPx(8));
        root.addView(title);

        TextView desc = createBodyText("Safely back up your timers, history, photos, vitals, and settings to your personal Google Drive app folder. Only FennoLin can access this backup.");
        root.addView(desc);

        // 1. Account Select Section
        root.addView(createSectionHeader("Google Account"));
        GoogleSignInAccount account = accountHelper.getAccount();
        
        if (account != null) {
            // The displayed name falls back from the account's email to the stored account_email,
            // then to "Signed in" when both are missing or empty.
            String email = account.getEmail();
            if (email == null) {
                email = prefs.prefs.getString("account_email", "");
            }
            if (email.isEmpty()) email = "Signed in";
            TextView accountText = new TextView(this);
            accountText.setText(email);
            accountText.setTextSize(16);
            accountText.setPadding(0, toPx(4), 0, toPx(4));
            root.addView(accountText);

            ActionButton signOutBtn = createButton("Sign Out");
            signOutBtn.setOnClickListener(new BackupActionClick(this, (byte) 0));
            root.addView(signOutBtn);
        } else {
            TextView notConnected = createBodyText("Sign in with Google to enable automatic cloud backup.");
            root.addView(notConnected);

            ActionButton connectBtn = createButton("Sign in with Google");
            connectBtn.setOnClickListener(new BackupActionClick(this, (byte) 1));
            root.addView(connectBtn);
        }

        if (account != null) {
            // 2. Backup Status
            root.addView(createSectionHeader("Backup Status"));
            // A recorded local success takes priority over a backup found on Drive; with neither,
            // both defaults of 0 lead to the "No backup created yet" text. For example, a last
            // size of 2,621,440 bytes reads "2.5 MB", followed by " · v" and the stored version
            // only when one is set.
            long lastSuccess = prefs.prefs.getLong("last_success_ms", 0);
            String statusStr;
            if (lastSuccess > 0) {
                String size = formatBytes(prefs.prefs.getLong("last_size_bytes", 0));
                // The relative time is measured against the current clock with a minimum
                // resolution of one minute.
                String relTime = DateUtils.getRelativeTimeSpanString(lastSuccess, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
                statusStr = "Last backed up: " + relTime + "\nSize: " + size + 
                            (prefs.prefs.getString("last_backup_version", "").isEmpty() ? "" : " · v" + prefs.prefs.getString("last_backup_version", ""));
            } else {
                long remoteTime = prefs.prefs.getLong("remote_backup_ms", 0);
                if (remoteTime > 0) {
                    String relTime = DateUtils.getRelativeTimeSpanString(remoteTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
                    statusStr = "Backup found on Drive: " + relTime + "\nSize: " + formatBytes(prefs.prefs.getLong("remote_backup_size", 0));
                } else {
                    statusStr = "No backup created yet";
                }
            }
            // A stored error is added below whichever status text was chosen, after a blank line.
            String errorStr = prefs.prefs.getString("last_error", "");
            if (!errorStr.isEmpty()) {
                statusStr += "\n\n\u26a0\ufe0f Last issue: " + errorStr;
            }
            root.addView(createBodyText(statusStr));

            ActionButton backupBtn = createButton("Back Up Now");
            backupBtn.setOnClickListener(new BackupActionClick(this, (byte) 2));
            root.addView(backupBtn);

            ActionButton restoreBtn = createButton("Restore from Drive");
            restoreBtn.setOnClickListener(new BackupActionClick(this, (byte) 3));
            root.addView(restoreBtn);

            // 3. Backup Schedule & Settings
            root.addView(createSectionHeader("Schedule & Settings"));
            // The stored frequency key is capitalised for the label, so the default "daily" reads
            // "Frequency: Daily"; an empty key leaves the label blank.
            String freqKey = prefs.prefs.getString("backup_frequency", "daily");
            String freqLabel = freqKey == null || freqKey.isEmpty() ? "" :
                    Character.toUpperCase(freqKey.charAt(0)) + freqKey.substring(1);
            ActionButton freqBtn = createButton("Frequency: " + freqLabel);
            freqBtn.setOnClickListener(new BackupActionClick(this, (byte) 4));
            root.addView(freqBtn);

            // The switch's on and off text is blanked and hidden so only its label shows; its
            // checked state comes from backup_wifi_only, which defaults to true.
            ToggleSwitch wifiOnlySwitch = new ToggleSwitch(this);
            wifiOnlySwitch.setShowText(false);
            wifiOnlySwitch.setTextOn("");
            wifiOnlySwitch.setTextOff("");
            wifiOnlySwitch.setText("Back up on Wi-Fi only");
            wifiOnlySwitch.setChecked(prefs.prefs.getBoolean("backup_wifi_only", true));
            wifiOnlySwitch.setPadding(0, toPx(12), 0, toPx(12));
            wifiOnlySwitch.setOnCheckedChangeListener(new ToggleChangeListener(this, (byte) 0));
            root.addView(wifiOnlySwitch);

            // Photo inclusion follows the same pattern and defaults to on when the key was never
            // written.
            ToggleSwitch photoSwitch = new ToggleSwitch(this);
            photoSwitch.setShowText(false);
            photoSwitch.setTextOn("");
            photoSwitch.setTextOff("");
            photoSwitch.setText("Include photos and cover images");
            photoSwitch.setChecked(prefs.prefs.getBoolean("backup_include_photos", true));
            photoSwitch.setPadding(0, toPx(12), 0, toPx(12));
            photoSwitch.setOnCheckedChangeListener(new ToggleChangeListener(this, (byte) 1));
            root.addView(photoSwitch);

            // 4. Manage Cloud Backup
            root.addView(createSectionHeader("Manage Storage"));
            ActionButton deleteBtn = createButton("Delete Cloud Backup");
            deleteBtn.setOnClickListener(new BackupActionClick(this, (byte) 5));
            root.addView(deleteBtn);
        }

        // Clearing first keeps a single child in the ScrollView, which accepts only one.
        scrollView.removeAllViews();
        scrollView.addView(root, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    // ─── Helpers ────────────────────────────────────────────────────────────────

    public final TextView createSectionHeader(String text) {
        // Section headers are uppercased in the device locale and sit 24 dp below the content
        // above them.
        TextView header = new TextView(this);
        header.setText(text.toUpperCase(Locale.getDefault()));
        header.setTextSize(13);
        header.setLetterSpacing(0.08f);
        header.setPadding(0, toPx(24), 0, toPx(8));
        return header;
    }

    public final TextView createBodyText(String text) {
        TextView body = new TextView(this);
        body.setText(text);
        body.setTextSize(14);
        body.setPadding(0, toPx(4), 0, toPx(10));
        return body;
    }

    /**
     * Each call creates a new button with its own layout params, so every button added to root
     * gets 6 dp gaps above and below.
     */
    public final ActionButton createButton(String text) {
        ActionButton button = new ActionButton(this, null, R.attr.materialButtonStyle);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setMinHeight(toPx(48));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = toPx(6);
        params.bottomMargin = toPx(6);
        button.setLayoutParams(params);
        return button;
    }

    public final int toPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Picks a unit by size: below 1024 bytes it shows B, below 1 MiB it shows whole KB by integer
     * division, and otherwise MB to one decimal in the device locale. For example, 1536 gives "1
     * KB" and 5,242,880 gives "5.0 MB", while zero or a negative size gives "0 B".
     */
    public static String formatBytes(long bytes) {
        if (bytes <= 0) return "0 B";
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return (bytes / 1024) + " KB";
        return String.format(Locale.getDefault(), "%.1f MB", (double) bytes / (1024 * 1024));
    }
}
