/*
 * Goes through the three widget providers in turn, asks AppWidgetManager which ids are placed for
 * each, and sends an explicit update broadcast to that provider carrying those ids. The
 * application context is used, so no activity is held. A provider with no placed widget gets no
 * broadcast; for example, two quick widgets with ids 5 and 7 and nothing else lead to a single
 * broadcast carrying [5, 7].
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fennolin.app.FennoLinHistoryWidget;
import com.fennolin.app.FennoLinQuickWidget;
import com.fennolin.app.FennoLinWidget;

/**
 * Asks every placed home-screen widget to redraw from the current data.
 */
public final class WidgetUpdater {
    public static final Class[] PROVIDERS = {FennoLinWidget.class, FennoLinQuickWidget.class, FennoLinHistoryWidget.class};

    public static void update(Context context) {
        Context app = context.getApplicationContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        if (manager == null) {
            return;
        }
        for (Class provider : PROVIDERS) {
            int[] ids = manager.getAppWidgetIds(new ComponentName(app, provider));
            if (ids != null && ids.length > 0) {
                app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            }
        }
    }
}
