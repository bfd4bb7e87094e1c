/*
 * Exercises the home-screen widget providers the way a host does. addLog seeds logs through
 * DatabaseHelper. place binds a widget id, sets its size options and broadcasts the update. It
 * waits for the main looper and BaseWidgetProvider's update executor before reading the drawn
 * views. The "live_timer" preferences choose the primary log and private mode, and
 * "fennolin_widget_system" holds the per-widget pins that WidgetConfigActivity writes. Placing the
 * same id again redraws the widget from the current database and preferences.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DatabaseHelper;
import unnamed.EventRecord;

/** Home-screen widgets: placed, updated through their receivers, tapped, and configured. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Read once per test instance from Robolectric's application.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private long addLog(String name, String unit, String defaultAmount, String amount, long agoMs) {
        // Each call opens its own helper and closes it before returning.
        DatabaseHelper db = new DatabaseHelper(app, 0);
        long now = System.currentTimeMillis();
        // The log gets its default amount; a null amount skips the event, leaving a log that was
        // never logged.
        long item = DatabaseHelper.insertItem(db.getWritableDatabase(), name, unit, defaultAmount, null, 0, now);
        // The event is back-dated by agoMs, which sets the order of the logs' last entries; 60000
        // puts it one minute ago.
        if (amount != null) db.insertEvent(item, now - agoMs, amount, unit, "", null, null, now, null, true);
        db.close();
        return item;
    }

    /** Places a widget of the provider and has its receiver draw it, as the widget host does. */
    private View place(Class<?> provider, int id, int width, int height) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Binds the id to the provider, then stores the minimum width and height under the option
        // keys a host sets.
        shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, provider));
        Bundle size = new Bundle();
        size.putInt("appWidgetMinWidth", width);
        size.putInt("appWidgetMinHeight", height);
        manager.updateAppWidgetOptions(id, size);
        // Robolectric hands an explicit broadcast to every receiver whose filter matches the
        // action too; a data URI keeps it to the named provider alone.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, provider)
                .setData(Uri.parse("widget:" + id)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // Runs the update receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Submits and awaits an empty task on the update executor, so the drawing work the
        // receiver queued there is done before the views are read.
        BaseWidgetProvider.updateExecutor.submit(() -> { }).get();
        // Returns the views the manager holds for this id.
        return shadowOf(manager).getViewFor(id);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void quickWidgetShowsThePrimaryLogAndLogsItOnTap() throws Exception {
        long coffee = addLog("Coffee", "cups", "1", "2", 1000L);
        // Sets the primary log, and private false keeps names shown.
        app.getSharedPreferences("live_timer", 0).edit().putLong("primary_item_id", coffee).putBoolean("private", false).apply();

        View widget = place(FennoLinQuickWidget.class, 7, 250, 200);
        assertEquals("Coffee", text(widget, R.id.quick_name));
        // The detail shows the last event's amount with its unit.
        assertEquals("Last 2 cups", text(widget, R.id.quick_detail));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.quick_total_group).getVisibility());
        assertEquals("2 cups", text(widget, R.id.quick_total));
        assertEquals("LOG NOW", text(widget, R.id.quick_action));

        // Tapping the body opens the app on that log through the LIVE_ITEM_ID extra.
        widget.findViewById(R.id.quick_root).performClick();
        assertEquals(coffee, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getLongExtra("com.fennolin.app.LIVE_ITEM_ID", 0));
        // Tapping the action logs an entry; the looper idle and the executor wait below let it
        // finish.
        widget.findViewById(R.id.quick_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BaseWidgetProvider.updateExecutor.submit(() -> { }).get();
        DatabaseHelper db = new DatabaseHelper(app, 0);
        ArrayList<EventRecord> events = db.eventsFor(coffee);
        db.close();
        assertEquals(2, events.size());
        // The new event, second in the list, carries the default "1", not the last amount "2".
        assertEquals("1", events.get(1).amount);

        // Timer-only (the live timer's private mode) hides the name, the amounts and the total.
        app.getSharedPreferences("live_timer", 0).edit().putBoolean("private", true).apply();
        // Placing id 7 again redraws it with private mode on.
        widget = place(FennoLinQuickWidget.class, 7, 250, 200);
        assertEquals("FennoLin", text(widget, R.id.quick_name));
        assertEquals("Elapsed since last log", text(widget, R.id.quick_detail));
        assertEquals(View.GONE, widget.findViewById(R.id.quick_total_group).getVisibility());
    }

    @Test
    public void historyWidgetListsTheLoggedLogsAsItsSizeAllows() throws Exception {
        // Tea was logged one minute ago and Water two, so Tea comes first; Unused has no event.
        long tea = addLog("Tea", "", "", "1", 60000L);
        addLog("Water", "ml", "250", "250", 120000L);
        addLog("Unused", "", "", null, 0L);
        app.getSharedPreferences("live_timer", 0).edit().putLong("primary_item_id", tea).putBoolean("private", false).apply();

        // At 320 by 340 two rows fill and the third stays hidden, because Unused was never logged.
        View widget = place(FennoLinHistoryWidget.class, 9, 320, 340);
        assertEquals("Tea", text(widget, R.id.history_name));
        assertEquals("Tea", text(widget, R.id.dashboard_row_1_name));
        // With no unit, the detail uses the log's name: "Last 1 Tea".
        assertEquals("Last 1 Tea", text(widget, R.id.dashboard_row_1_detail));
        assertEquals("Water", text(widget, R.id.dashboard_row_2_name));
        assertEquals("Last 250 ml", text(widget, R.id.dashboard_row_2_detail));
        assertEquals(View.GONE, widget.findViewById(R.id.dashboard_row_3).getVisibility());

        // At 200 by 100 only the first row stays visible.
        widget = place(FennoLinHistoryWidget.class, 9, 200, 100);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.dashboard_row_1).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.dashboard_row_2).getVisibility());
    }

    @Test
    public void compactWidgetWithoutLogsOpensTheAppAndItsSettings() throws Exception {
        // With no logs at all, the compact widget says no log is available and hides its timer.
        View widget = place(FennoLinWidget.class, 5, 150, 100);
        assertEquals("Log unavailable \u00b7 Choose log", text(widget, R.id.widget_detail));
        assertEquals(View.GONE, widget.findViewById(R.id.widget_timer).getVisibility());

        widget.findViewById(R.id.widget_root).performClick();
        // The body opens MainActivity, and the settings button opens the configuration for this
        // widget id.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.compact_settings).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WidgetConfigActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(5, settings.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void configurationPinsTheChosenLog() throws Exception {
        addLog("Coffee", "cups", "1", "2", 60000L);
        long tea = addLog("Tea", "", "", "3", 60000L);
        app.getSharedPreferences("live_timer", 0).edit().putBoolean("private", false).apply();
        // The id is bound but never placed before it is configured.
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(11, new ComponentName(app, FennoLinWidget.class));

        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 11)).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) config.findViewById(android.R.id.content)).getChildAt(0);
        // The content's first child holds the mode radio group at index 1 and the save control as
        // its last child; the third radio button picks a pinned log.
        ViewGroup modes = (ViewGroup) root.getChildAt(1);
        ((RadioButton) modes.getChildAt(2)).performClick();
        config.pinnedLabel.performClick();
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Item 1 of the dialog's list is Tea, after Coffee at 0.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        assertEquals("Tea  \u203a", config.pinnedLabel.getText().toString());
        // The last child saves, setting the result and finishing the activity.
        root.getChildAt(root.getChildCount() - 1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(11, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(config.isFinishing());
        // The pin is stored under "item_" plus the widget id.
        assertEquals(tea, app.getSharedPreferences("fennolin_widget_system", 0).getLong("item_11", 0));
        View widget = place(FennoLinWidget.class, 11, 150, 100);
        // The placed widget now shows Tea and its last amount.
        assertEquals("Tea", text(widget, R.id.widget_context));
        assertEquals("Last 3 Tea", text(widget, R.id.widget_detail));
    }

    @Test
    public void mostRecentLogModeShowsTheLogLoggedLast() throws Exception {
        // Apple was logged five minutes ago and Zinc one minute ago.
        long apple = addLog("Apple", "", "", "1", 300000L);
        addLog("Zinc", "mg", "", "5", 60000L);
        app.getSharedPreferences("live_timer", 0).edit().putBoolean("private", false).apply();
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(12, new ComponentName(app, FennoLinWidget.class));
        WidgetConfigActivity config = Robolectric.buildActivity(WidgetConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12)).setup().get();
        // The second radio button picks the most-recent mode, and the last child saves it.
        ViewGroup root = (ViewGroup) ((ViewGroup) config.findViewById(android.R.id.content)).getChildAt(0);
        ((RadioButton) ((ViewGroup) root.getChildAt(1)).getChildAt(1)).performClick();
        root.getChildAt(root.getChildCount() - 1).performClick();

        // Zinc, logged more recently, is shown.
        assertEquals("Zinc", text(place(FennoLinWidget.class, 12, 150, 100), R.id.widget_context));
        DatabaseHelper db = new DatabaseHelper(app, 0);
        // A new Apple event made now turns Apple into the latest, which the next draw shows.
        db.insertEvent(apple, System.currentTimeMillis(), "2", "", "", null, null, System.currentTimeMillis(), null, true);
        db.close();
        assertEquals("Apple", text(place(FennoLinWidget.class, 12, 150, 100), R.id.widget_context));
    }

    /**
     * Searches the view tree depth-first and returns the first ListView found, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
