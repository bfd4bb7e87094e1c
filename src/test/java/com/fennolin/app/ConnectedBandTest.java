/*
 * Robolectric tests of the Connected devices screen. Shared helpers grant both Bluetooth
 * permissions, turn the shadow adapter on and walk from the launcher to the screen, then plant a
 * scan result and run the fifteen-second scan to add a device. The tests cover a band's key entry,
 * connect and forget; a band whose companion package is installed; Bluetooth off, with its Not now
 * and Check again paths; and a heart-rate sensor fed GATT callbacks by hand. A keystore provider
 * is installed for each test, and the static heart-rate fields are reset after each.
 */
package com.fennolin.app;

import static com.fennolin.app.TrackerLogTest.byText;
import static com.fennolin.app.TrackerLogTest.latestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.ParcelUuid;
import android.view.View;
import android.widget.EditText;

import java.security.Security;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialogController;
import unnamed.ClassicDeviceProvider;
import unnamed.CollectionArrays;

/**
 * Settings › Integrations › Connected devices: a band found by the scan is added, takes its pairing
 * key (after one mistyped key), is listed, connects and is forgotten; a heart-rate sensor binds its stream and streams readings.
 * Robolectric's Bluetooth shadows are their host.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectedBandTest {
    @Before
    public void addKeystore() {
        // Registered before each test so the pairing key can be stored; the After method removes
        // it by the name AndroidKeyStore, so this provider must register under that name.
        Security.addProvider(new TrustedCircleTest.DeviceKeystore());
    }

    /** The keystore goes, and the live heart rate the sensor left in memory is forgotten. */
    @After
    public void removeKeystore() {
        Security.removeProvider("AndroidKeyStore");
        // These statics outlive a single test, so a reading left here would leak into the next
        // one.
        CollectionArrays.lastHeartRate = 0;
        CollectionArrays.lastSampleTime = 0L;
    }

    /**
     * Set by openConnectedDevices; each test's scan and device lookups go through them.
     */
    BluetoothAdapter adapter;
    MainActivity home;

    /** From the launcher to Settings › Integrations › Connected devices, with Bluetooth on and allowed. */
    void openConnectedDevices() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        // Both permissions and the enabled adapter are set before the activity starts, so the
        // screen opens straight to the empty device list.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        byText(home.getWindow().getDecorView(), "Settings").performClick();
        byText(home.contentLayout, "Integrations").performClick();
        byText(home.contentLayout, "Connected devices").performClick();
        assertNotNull(byText(home.contentLayout, "No band connected."));
    }

    /** The device advertises nearby; Add device scans for 15 seconds and its card adds it. */
    void addFromScan(BluetoothDevice device) {
        // The planted result carries -50 as its RSSI and a null scan record; the device itself
        // comes from the caller.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0L));
        byText(home.contentLayout, "Add device").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Fifteen seconds of looper time let the scan run to its end before the sheet is read.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        View sheetView = sheet.getWindow().getDecorView();
        assertNotNull(byText(sheetView, "Scan complete."));
        byText(sheetView, "ADD THIS DEVICE").performClick();
    }

    @Test
    public void aScannedBandIsAddedTakesItsPairingKeyIsListedConnectsAndIsForgotten() {
        openConnectedDevices();
        BluetoothDevice band = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        // The advertised name carries a trailing suffix, which the listed card drops.
        shadowOf(band).setName("Xiaomi Smart Band 9 1A2B");
        addFromScan(band);

        AlertDialogController key = latestDialog();
        ((EditText) key.view).setText("1234");
        // The four-digit key is rejected with a toast, but the device is already added.
        key.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter the 32-character hexadecimal pairing key.", ShadowToast.getTextOfLatestToast());
        // Even with the short key rejected, the device card exists, and its Pairing key row
        // reopens the key dialog.
        byText(home.contentLayout, "Pairing key").performClick();
        key = latestDialog();
        ((EditText) key.view).setText("0x00112233 445566778899AABBCCDDEEFF");
        // Worked example: dropping the 0x prefix and the space leaves
        // 00112233445566778899AABBCCDDEEFF, 8 plus 24 = 32 hex digits, so this form is accepted.
        key.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Pairing key saved securely on this phone", ShadowToast.getTextOfLatestToast());
        assertNotNull(byText(home.contentLayout, "Xiaomi Smart Band 9"));
        assertNotNull(byText(home.contentLayout, "Pairing key saved on this phone"));
        assertNull(byText(home.contentLayout, "No band connected."));

        byText(home.contentLayout, "Connect").performClick();
        // Connect hands the band to a started service, naming it by its MAC address in the address
        // extra.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.fennolin.app.action.START_WEARABLE_HR", started.getAction());
        assertEquals("AA:BB:CC:DD:EE:FF", started.getStringExtra("address"));

        byText(home.contentLayout, "Forget").performClick();
        // Forget asks first; confirming returns the screen to its empty state.
        latestDialog().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(byText(home.contentLayout, "No band connected."));
    }

    /** A band its companion app owns: the connection's message, from the provider, is shown on the main thread. */
    @Test
    public void aBandItsCompanionAppOwnsSaysSoOnTheMainThread() {
        openConnectedDevices();
        BluetoothDevice band = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        shadowOf(band).setName("Xiaomi Smart Band 9 1A2B");
        addFromScan(band);
        AlertDialogController key = latestDialog();
        ((EditText) key.view).setText("00112233445566778899AABBCCDDEEFF");
        // A valid key with no prefix or spaces is accepted directly.
        key.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        PackageInfo companion = new PackageInfo();
        companion.packageName = "com.mc.xiaomi1";
        companion.applicationInfo = new ApplicationInfo();
        companion.applicationInfo.packageName = "com.mc.xiaomi1";
        // Installing the companion's package makes the connection report that the band is owned by
        // another app.
        shadowOf(home.getPackageManager()).installPackage(companion);

        byText(home.contentLayout, "Connect").performClick();
        String owned = "Notify for Xiaomi owns this band. Open TiltTrace and FennoLin receives its live heart rate automatically.";
        // Before idling, the message is not yet shown, which proves it is posted to the main
        // thread rather than shown from the caller.
        assertNotEquals(owned, ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals(owned, ShadowToast.getTextOfLatestToast());
    }

    /** Not now: with Bluetooth off, Connected devices gives way to the Integrations page again. */
    @Test
    public void notNowWithBluetoothOffReturnsToSettings() {
        // No permission is granted and the adapter stays off in this test.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        byText(home.getWindow().getDecorView(), "Settings").performClick();
        byText(home.contentLayout, "Integrations").performClick();
        byText(home.contentLayout, "Connected devices").performClick();
        // Opening Connected devices moves to state 8 while a dialog asks about Bluetooth; its
        // negative button leads back to state 6, where the Integrations rows show.
        assertEquals(8, home.screenState);
        latestDialog().negativeButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(6, home.screenState);
        assertNotNull(byText(home.contentLayout, "Live heart rate on log"));
    }

    /** Bluetooth off: Connected devices says so, and Check again looks again; there the missing permission is asked for. */
    @Test
    public void connectedDevicesSaysBluetoothIsOffThenAsksForItsPermission() {
        FennoLinApp app = (FennoLinApp) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        byText(home.getWindow().getDecorView(), "Settings").performClick();
        byText(home.contentLayout, "Integrations").performClick();
        byText(home.contentLayout, "Connected devices").performClick();
        // With the permissions granted but the adapter off, the first dialog is about Bluetooth.
        AlertDialogController status = latestDialog();
        assertEquals("Bluetooth is off", status.title.toString());
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        // The adapter is turned on and CONNECT is denied before Check again, so the recheck moves
        // on to the permission dialog.
        shadowOf(app).denyPermissions("android.permission.BLUETOOTH_CONNECT");
        status.positiveButton.performClick();
        status = latestDialog();
        assertEquals("Bluetooth permission", status.title.toString());
        // The permission request is made through the activity, so its request code and first
        // permission can be read from the shadow.
        status.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(17, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.BLUETOOTH_CONNECT", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aHeartRateSensorStreamsOnlyReadingsInTheBandsRange() {
        openConnectedDevices();
        BluetoothDevice sensor = adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(sensor).setName("Chest strap");
        // Advertising the Heart Rate service UUID marks this device as a sensor, so no pairing key
        // is asked for and Connect is offered at once.
        shadowOf(sensor).setUuids(new ParcelUuid[]{new ParcelUuid(ClassicDeviceProvider.HEART_RATE_SERVICE_UUID)});
        addFromScan(sensor);
        assertNull(byText(home.contentLayout, "Pairing key"));
        byText(home.contentLayout, "Connect").performClick();

        // The sensor connects and offers its Heart Rate service: the stream is bound and the card says so.
        BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(ClassicDeviceProvider.HEART_RATE_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The standard Heart Rate Measurement characteristic, with property 16, PROPERTY_NOTIFY,
        // and the client configuration descriptor through which notifications are switched on.
        BluetoothGattCharacteristic measurement = new BluetoothGattCharacteristic(UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb"), 16, 0);
        measurement.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(measurement);
        shadowOf(gatt).addDiscoverableService(service);
        BluetoothGattCallback stream = shadowOf(gatt).getGattCallback();
        // Calling the GATT callback directly delivers the connection event; idling then runs
        // whatever it posts, so the card updates.
        stream.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        assertNotNull(byText(home.contentLayout, "Streaming live heart rate"));
        // 300 bpm (16-bit value) is out of range; 72 bpm is stored and its source named.
        stream.onCharacteristicChanged(gatt, measurement, new byte[]{1, 0x2c, 0x01});
        // Flags byte 1 sets the 16-bit format bit, and 0x2c, 0x01 read little-endian make 0x012c =
        // 300, so nothing is stored.
        assertNull(home.database.latestHeartRate(System.currentTimeMillis()));
        // Flags 0 means a single 8-bit value, 72, which lies inside the range, so it is stored and
        // announced by a toast.
        stream.onCharacteristicChanged(gatt, measurement, new byte[]{0, 72});
        ShadowLooper.idleMainLooper();
        assertEquals(72, (int) home.database.latestHeartRate(System.currentTimeMillis()));
        assertEquals("Reading saved from Chest strap", ShadowToast.getTextOfLatestToast());
    }
}
