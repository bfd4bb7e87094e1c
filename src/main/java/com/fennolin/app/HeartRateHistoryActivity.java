package com.fennolin.app;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ActivityClickListener3;
import unnamed.BaseActivity;
import unnamed.HeartRateHistoryTask;
import unnamed.StyledButton;

/**
 * Heart-rate readings over a chosen window; the query runs off the main thread and only the
 * latest request's result is shown.
 */
public final class HeartRateHistoryActivity extends BaseActivity {
    /** The windows to choose from: 1 hour, 6 hours, 24 hours, 7 days. */
    public static final long[] WINDOWS_MS = {3600000L, 21600000L, 86400000L, 604800000L};
    public static final String[] WINDOW_LABELS = {"1 h", "6 h", "24 h", "7 days"};
    public int selectedWindow = 2;
    public int requestId;
    public LinearLayout listLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Heart rate history");
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.rgb(15, 18, 18));
        TextView title = new TextView(this);
        title.setText("Heart rate");
        title.setTextSize(24f);
        title.setTextColor(Color.WHITE);
        root.addView(title);
        LinearLayout windows = new LinearLayout(this);
        for (int i = 0; i < WINDOWS_MS.length; i++) {
            StyledButton chip = new StyledButton(this);
            chip.setText(WINDOW_LABELS[i]);
            chip.setOnClickListener(new ActivityClickListener3(this, i, (byte) 0));
            windows.addView(chip, new LinearLayout.LayoutParams(0, -2, 1f));
        }
        root.addView(windows);
        ScrollView scroll = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listLayout);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        loadSelectedWindow();
    }

    /** Queries the selected window, newest readings first, 200 to a page. */
    public final void loadSelectedWindow() {
        int window = Math.max(0, Math.min(WINDOWS_MS.length - 1, selectedWindow));
        long end = System.currentTimeMillis();
        requestId++;
        new Thread(new HeartRateHistoryTask(this, end - WINDOWS_MS[window], end, requestId, 200), "hr-history").start();
    }
}
