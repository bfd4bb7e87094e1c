/*
 * Shows the NFC tap actions held in the shared FriendSessionStore, with an add button at the top.
 * Each action appears as a card with its name, action kind, target log, usage count and a Manage
 * button. The list is rebuilt from scratch in onCreate and again on every onResume, so changes
 * made elsewhere appear on return. The connection opened in onCreate lives until onDestroy and
 * resolves each action's target name.
 */
package com.fennolin.app;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionRequest;
import unnamed.BaseActivity;
import unnamed.ActionClickListener3;
import unnamed.ClickRunnable;
import unnamed.DatabaseHelper;
import unnamed.EdgeToEdgeHelper;
import unnamed.FriendSessionStore;
import unnamed.ItemRecord;
import unnamed.PremiumGate;
import unnamed.StyledButton;
import unnamed.Strings;

public final class NfcAutomationsActivity extends BaseActivity {
    public static final int defaultCode;
    public FriendSessionStore store;
    public DatabaseHelper db;
    public ScrollView scrollView;
    public PremiumGate premiumGate;

    static {
        defaultCode = 0;
    }

    public final void populateActions() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        content.setPadding(pad, pad, pad, pad);

        View add = makeButton("＋  Add Tap Action");
        add.setOnClickListener(new ClickRunnable(this, (byte) 6));
        content.addView(add);

        // Snapshot under the store's monitor, then render from the local copy outside it.
        List<ActionRequest> actions;
        synchronized (store) {
            // The copy is taken while holding the lock, so the loop below iterates a stable list
            // even if the store's list changes afterwards.
            actions = Collections.unmodifiableList(new ArrayList<>((List<ActionRequest>) store.secondary));
        }
        if (actions.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("No Tap Actions yet. Add one to log or open a tracker with an NFC sticker — no need to open FennoLin first.");
            empty.setTextSize(15);
            empty.setPadding(0, dp(10), 0, dp(10));
            content.addView(empty);
        }

        for (ActionRequest action : actions) {
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(dp(4), dp(14), dp(4), dp(14));

            TextView title = new TextView(this);
            // A disabled action keeps its name with "  (off)" appended.
            title.setText(action.name.concat(action.enabled ? "" : "  (off)"));
            title.setTextSize(17);
            card.addView(title);

            TextView summary = new TextView(this);
            ItemRecord item = db.findItem(action.targetId);
            // A target id with no matching item is flagged so the user can reassign it.
            String tracker = item != null ? item.name : "removed log — needs reassigning";
            String kind;
            // Unlisted codes, including 0, fall to "Log 1". Code 1 appends the action's own
            // amount, as in "Log 2 ml".
            switch (Strings.codeOf(action.action)) {
                case 8: kind = "Quick action sheet"; break;
                case 7: kind = "Undo recent log"; break;
                case 6: kind = "Open history & insights"; break;
                case 5: kind = "Log with preset note"; break;
                case 4: kind = "Measure respiratory rate"; break;
                case 3: kind = "Measure heart rate"; break;
                case 2: kind = "Open"; break;
                case 1: kind = "Log ".concat(action.amount); break;
                default: kind = "Log 1"; break;
            }
            summary.setText(kind + " · " + tracker
                    + (action.confirmMode == 2 ? " · asks first" : ""));
            summary.setTextSize(13);
            card.addView(summary);

            TextView usage = new TextView(this);
            // A count of 1 gives "1 successful use · last used 5 minutes ago", and higher counts
            // use the plural. A count of 0 shows only "Not used yet", with no time.
            usage.setText(action.useCount == 0
                    ? "Not used yet"
                    : action.useCount + (action.useCount == 1 ? " successful use" : " successful uses")
                    + " · last used " + DateUtils.getRelativeTimeSpanString(
                            action.lastTriggeredAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
            usage.setTextSize(12);
            card.addView(usage);

            View manage = makeButton("Manage");
            manage.setOnClickListener(new ActionClickListener3(this, action, (byte) 10));
            card.addView(manage);
            content.addView(card);
        }
        // A ScrollView holds a single child, so the previous content is removed before the new
        // column is added at full width and wrapped height.
        scrollView.removeAllViews();
        scrollView.addView(content, new FrameLayout.LayoutParams(-1, -2));
    }

    public final StyledButton makeButton(String text) {
        // Each button spans the width, is start-aligned and at least 48 dp tall, with 8 dp of
        // margin above it.
        StyledButton button = new StyledButton(this, null, R.attr.materialButtonStyle);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(15);
        button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
        p.topMargin = dp(8);
        button.setMinHeight(dp(48));
        button.setLayoutParams(p);
        return button;
    }

    public final int dp(int value) {
        // Converts dp to pixels using the screen density, rounded: at density 2.75, dp(20) is 55
        // px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        setTitle("Tap Actions");
        store = FennoLinApp.instance.getStore();
        db = new DatabaseHelper(this, 0);
        premiumGate = new PremiumGate(FennoLinApp.instance.alarmScheduler, store);
        scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        setContentView(scrollView);
        EdgeToEdgeHelper.apply(scrollView);
        populateActions();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closes the connection opened in onCreate.
        if (db != null) db.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        populateActions();
    }
}
