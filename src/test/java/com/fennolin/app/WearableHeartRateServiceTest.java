/*
 * Starts WearableHeartRateService with the band action and an address, as its caller does. It then
 * reads back the text of the notification the service posts before stopping itself. The test runs
 * this twice, first with Bluetooth off and then with the adapter enabled through the shadow but no
 * pairing key. Each run expects its own reason.
 */
package com.fennolin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The band service started as the band handler starts it, with no band to reach. */
@RunWith(RobolectricTestRunner.class)
public class WearableHeartRateServiceTest {
    static String start() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // create() then startCommand(0, 1) runs one start with flags 0 and start id 1.
        ServiceController<WearableHeartRateService> service = Robolectric.buildService(WearableHeartRateService.class,
                new Intent(app, WearableHeartRateService.class).setAction("com.fennolin.app.action.START_WEARABLE_HR")
                        .putExtra("address", "AA:BB:CC:DD:EE:FF")).create().startCommand(0, 1);
        // In both cases the service must stop itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(WearableHeartRateService.NOTIFICATION_ID);
        // String.valueOf turns missing text into "null", which fails the equality check instead of
        // throwing.
        return String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void withoutPairingKeyOrBluetoothTheServiceSaysWhyAndStops() {
        assertEquals("Bluetooth is off \u2014 band not connected", start());
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // The adapter starts disabled here, which is why the first run reports Bluetooth off.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        assertEquals("Band pairing key unavailable \u2014 add it again to connect", start());
    }
}
