package com.fennolin.app;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.BaseActivity;
import unnamed.ChoiceClickListener;
import unnamed.ConfigClickListener;
import unnamed.DatabaseHelper;
import unnamed.ModeCheckListener;
import unnamed.StyledButton;
import unnamed.WidgetConfig;
import unnamed.WidgetDataLoader;
import unnamed.WidgetMode;

/**
 * Sets up one home-screen widget: which log it follows, whether it shows only the timer, and
 * whether it shows the live heart rate.
 */
public final class WidgetConfigActivity extends BaseActivity {
    public static final int NONE = 0;
    public int widgetId;
    public WidgetMode mode = WidgetMode.PRIMARY;
    public long logId;
    public TextView pinnedLabel;
    public Switch privacySwitch;
    public Switch heartRateSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Backing out leaves the widget unplaced.
        setResult(RESULT_CANCELED);
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        WidgetConfig config = WidgetDataLoader.loadWidgetConfig(this, widgetId);
        mode = config.mode;
        logId = config.itemId;
        int pad = Math.round(20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.rgb(15, 18, 18));
        TextView title = new TextView(this);
        title.setText("Widget");
        title.setTextSize(24f);
        title.setTextColor(Color.WHITE);
        root.addView(title);
        RadioGroup modes = new RadioGroup(this);
        RadioButton primary = radio("Primary log");
        RadioButton active = radio("Most recent log");
        RadioButton specific = radio("A chosen log");
        modes.addView(primary);
        modes.addView(active);
        modes.addView(specific);
        modes.check(mode == WidgetMode.SPECIFIC ? specific.getId() : mode == WidgetMode.ACTIVE ? active.getId() : primary.getId());
        modes.setOnCheckedChangeListener(new ModeCheckListener(this, specific, active));
        root.addView(modes);
        pinnedLabel = new TextView(this);
        pinnedLabel.setTextColor(Color.rgb(157, 176, 170));
        pinnedLabel.setText(pinnedLabelText());
        pinnedLabel.setOnClickListener(new ConfigClickListener(this, (byte) 0));
        pinnedLabel.setVisibility(mode == WidgetMode.SPECIFIC ? TextView.VISIBLE : TextView.GONE);
        root.addView(pinnedLabel);
        privacySwitch = new Switch(this);
        privacySwitch.setText("Show only the timer");
        privacySwitch.setTextColor(Color.WHITE);
        privacySwitch.setChecked(config.timerOnly);
        root.addView(privacySwitch);
        heartRateSwitch = new Switch(this);
        heartRateSwitch.setText("Show live heart rate");
        heartRateSwitch.setTextColor(Color.WHITE);
        heartRateSwitch.setChecked(config.showLiveHr);
        root.addView(heartRateSwitch);
        StyledButton save = new StyledButton(this);
        save.setText("Add widget");
        save.setOnClickListener(new ConfigClickListener(this, (byte) 1));
        root.addView(save);
        setContentView(root);
    }

    private RadioButton radio(String text) {
        RadioButton button = new RadioButton(this);
        button.setId(android.view.View.generateViewId());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        return button;
    }

    public final String pinnedLabelText() {
        if (logId <= 0L) {
            return "Choose a log  \u203a";
        }
        DatabaseHelper db = new DatabaseHelper(this, 0);
        try {
            Cursor cursor = db.queryTimers();
            try {
                while (cursor.moveToNext()) {
                    if (cursor.getLong(0) == logId) {
                        return cursor.getString(1) + "  \u203a";
                    }
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return "Choose a log  \u203a";
    }

    /** Lists the logs; the chosen one becomes the widget's log. */
    public final void showLogPicker() {
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(this, 0);
        try {
            Cursor cursor = db.queryTimers();
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                    names.add(cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        ((AlertParams) builder.target).title = "Choose a log";
        builder.setItems(names.toArray(new String[0]), new ChoiceClickListener(this, ids, (byte) 17));
        builder.show();
    }
}
