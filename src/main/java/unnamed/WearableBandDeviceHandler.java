/*
 * Bluetooth bridge for one wristband model that streams heart rate. connect first checks for a
 * companion package: if it is installed, the band is reported as handled there; if not, a stored
 * device key is required, and then a foreground service is started to read heart rate directly.
 * disconnect stops that service, and getBondState and isConnected read the same key store and the
 * device name. Each status goes back through createStatus as a DeviceEntry.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fennolin.app.WearableHeartRateService;

import java.util.EnumSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class WearableBandDeviceHandler implements BluetoothBridge {
    /**
     * Matches the fixed model name followed by a space and four uppercase hex digits; lowercase
     * digits or extra text fail.
     */
    public static final Pattern BAND_NAME_PATTERN = Pattern.compile("^Xiaomi Smart Band 9 [0-9A-F]{4}$");
    public final Context appContext;
    public final SecureSettingsStore keyStore;

    public WearableBandDeviceHandler(Context context, SecureSettingsStore secureSettingsStore) {
        this.appContext = context.getApplicationContext();
        this.keyStore = secureSettingsStore;
    }

    @Override
    public final void connect(BluetoothDevice bluetoothDevice, ComponentHolder componentHolder) {
        Context context = this.appContext;
        try {
            // Control flow is inverted: reaching the catch means the companion package is missing,
            // and only that path tries a direct connection.
            context.getPackageManager().getPackageInfo("com.mc.xiaomi1", 0);
        } catch (PackageManager.NameNotFoundException notInstalled) {
            String address = bluetoothDevice.getAddress();
            // Keys are stored under "device-key." plus the normalized address, the same lookup
            // getBondState uses.
            if (!this.keyStore.prefs.contains("device-key." + SecureSettingsStore.normalizeDeviceAddress(address))) {
                componentHolder.onMessageReceived(createStatus(bluetoothDevice, 4, "Authentication required"));
                componentHolder.onStringReceived("This band uses an encrypted device key. Add its local pairing key to continue.");
                return;
            }
            componentHolder.onMessageReceived(createStatus(bluetoothDevice, 2, "Starting direct local heart-rate stream…"));
            try {
                // The START action and the band's address go to the service; a RuntimeException
                // from starting it is reported as status 5 with a permission hint.
                context.startForegroundService(new Intent(context, WearableHeartRateService.class).setAction("com.fennolin.app.action.START_WEARABLE_HR").putExtra("address", bluetoothDevice.getAddress()));
                componentHolder.onMessageReceived(createStatus(bluetoothDevice, 3, "Connecting directly; start an activity on the band if it does not stream yet."));
            } catch (RuntimeException failure) {
                componentHolder.onMessageReceived(createStatus(bluetoothDevice, 5, "Couldn't start the Smart Band connection."));
                componentHolder.onStringReceived("Couldn't start direct Smart Band monitoring. Check Bluetooth permission and try again.");
            }
            return;
        }
        // Reached only when the companion package is installed; the band is reported as status 5
        // with a message pointing the user there.
        componentHolder.onMessageReceived(createStatus(bluetoothDevice, 5, "Live heart rate comes from TiltTrace"));
        componentHolder.onStringReceived("Notify for Xiaomi owns this band. Open TiltTrace and FennoLin receives its live heart rate automatically.");
    }

    @Override
    public final void disconnect(String str) {
        // Ignores the address and always sends the STOP action to the same service.
        this.appContext.startService(new Intent(this.appContext, WearableHeartRateService.class).setAction("com.fennolin.app.action.STOP_WEARABLE_HR"));
    }

    @Override
    public final int getBondState(BluetoothDevice bluetoothDevice) {
        String address = bluetoothDevice.getAddress();
        // Returns 1 when a key is stored for the address and 4 otherwise.
        return this.keyStore.prefs.contains("device-key." + SecureSettingsStore.normalizeDeviceAddress(address)) ? 1 : 4;
    }

    @Override
    public final String getConnectedAddress() {
        return "xiaomi_smart_band_9";
    }

    @Override
    public final String getDeviceName(BluetoothDevice bluetoothDevice) {
        return "Xiaomi Smart Band 9";
    }

    @Override
    public final Set getDevices() {
        return EnumSet.of(DeviceCapability.LIVE_HEART_RATE, DeviceCapability.LATEST_HEART_RATE);
    }

    @Override
    public final boolean isConnected(BluetoothDevice bluetoothDevice) {
        String str = "";
        try {
            // A SecurityException while reading the name leaves it empty, which fails the pattern,
            // so the band counts as not connected.
            if (bluetoothDevice.getName() != null) {
                str = bluetoothDevice.getName().trim();
            }
        } catch (SecurityException ignored) {
        }
        return BAND_NAME_PATTERN.matcher(str).matches();
    }

    public final DeviceEntry createStatus(BluetoothDevice bluetoothDevice, int i, String str) {
        // Each entry gets id 0, the fixed type key and name, the device's address, both
        // capabilities, the given status and message, and the current time.
        return new DeviceEntry(0L, "xiaomi_smart_band_9", bluetoothDevice.getAddress(), "Xiaomi Smart Band 9", getDevices(), i, null, System.currentTimeMillis(), 0L, str);
    }
}
