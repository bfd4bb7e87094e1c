/*
 * Runs a search for backups on the linked Google account's Drive and shows its progress on a
 * single scrolling screen. onCreate sets up the restore manager, the account helper and a
 * main-thread handler, then calls startSearch. startSearch either reports that no account is
 * linked or starts a BackupTask on a new thread. renderContent draws the screen from the searching
 * flag and statusMessage, and showRestoreError replaces it with Retry and Close buttons; every
 * view swap goes through setContent.
 */
package com.fennolin.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import unnamed.BackupTask;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeHelper;
import unnamed.ActionButton;
import unnamed.SecureSettingsStore;
import unnamed.RestoreManager;
import unnamed.DiscoveryClickListener;
import unnamed.BackupScheduler;

/**
 * Searches the linked Google account's Drive for backups to restore.
 */
public final class BackupRestoreDiscoveryActivity extends BaseActivity {
    public static final int NO_FLAG;
    /**
     * Restore manager that onCreate gives the application context and its own settings store.
     */
    public RestoreManager backupService;
    public BackupScheduler accountHelper;
    public ScrollView scrollView;
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    public Handler handler;
    /**
     * searching and statusMessage together decide what renderContent draws, so set both before
     * calling it.
     */
    public boolean searching = false;
    public String statusMessage = "Connecting to Google Drive…";

    static {
        NO_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Restore from Google Drive");

        // The manager is given the application's context, not this activity's, and a settings
        // store built on that same context.
        RestoreManager manager = new RestoreManager();
        Context applicationContext = getApplicationContext();
        manager.context = applicationContext;
        manager.prefs = new SecureSettingsStore(applicationContext, (byte) 1);
        backupService = manager;
        accountHelper = new BackupScheduler(this);
        handler = new Handler(Looper.getMainLooper());

        scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        setContentView(scrollView);
        EdgeToEdgeHelper.apply(scrollView);

        startSearch();
    }

    /**
     * Shows the searching state first, then checks for an account; the background search starts
     * only when an account exists.
     */
    public final void startSearch() {
        searching = true;
        statusMessage = "Searching for backups on Google Drive…";
        renderContent();

        GoogleSignInAccount account = accountHelper.getAccount();
        if (account == null) {
            // Without an account, the spinner is cleared and a sign-in hint becomes the status
            // message.
            searching = false;
            statusMessage = "No Google account linked. Please sign in under Backup Settings first.";
            renderContent();
            return;
        }

        // The search runs off the main thread; the task receives this activity and the signed-in
        // account.
        Thread t = new Thread(new BackupTask(this, account, (byte) 0));
        t.start();
    }

    /**
     * Rebuilds the screen from scratch on each call. The title and progress view are added only
     * while searching is true; the status text always shows.
     */
    public final void renderContent() {
        LinearLayout root = createRootLayout();

        if (searching) {
            root.addView(createTitleText("Checking Google Drive"));

            ProgressBar progress = new ProgressBar(this);
            progress.setIndeterminate(true);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            progressParams.gravity = Gravity.CENTER_HORIZONTAL;
            progressParams.topMargin = toPx(24);
            progressParams.bottomMargin = toPx(16);
            root.addView(progress, progressParams);

        }
        root.addView(createBodyText(statusMessage));
        setContent(root);
    }

    /**
     * Replaces whatever is shown with an error title, the given message, and Retry and Close
     * buttons, each using a DiscoveryClickListener with its own tag.
     */
    public final void showRestoreError(String errorMsg) {
        LinearLayout root = createRootLayout();

        root.addView(createTitleText("Restore Failed"));
        root.addView(createBodyText(errorMsg));

        ActionButton retryBtn = createButton("Retry");
        retryBtn.setOnClickListener(new DiscoveryClickListener(this, (byte) 0));
        root.addView(retryBtn);

        ActionButton closeBtn = createButton("Close");
        closeBtn.setOnClickListener(new DiscoveryClickListener(this, (byte) 1));
        root.addView(closeBtn);

        setContent(root);
    }

    public final LinearLayout createRootLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = toPx(20);
        root.setPadding(pad, pad, pad, pad);
        return root;
    }

    /**
     * A ScrollView can hold only one direct child, so the old content is removed before the new
     * root is added.
     */
    public final void setContent(LinearLayout content) {
        scrollView.removeAllViews();
        scrollView.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public final TextView createTitleText(String text) {
        TextView title = new TextView(this);
        title.setText(text);
        title.setTextSize(22);
        title.setPadding(0, toPx(6), 0, toPx(8));
        return title;
    }

    public final TextView createBodyText(String text) {
        TextView body = new TextView(this);
        body.setText(text);
        body.setTextSize(14);
        body.setPadding(0, toPx(4), 0, toPx(10));
        return body;
    }

    /**
     * Builds a full-width filled button at least 48 dp tall, with 6 dp margins above and below.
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

    /**
     * Rounds dp times the screen density; for example, 20 dp at density 3 gives 60 px.
     */
    public final int toPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
