/*
 * Handles Bluetooth LE scan callbacks for a device manager and reports through a RestoreManager. A
 * result whose scan record advertises the heart-rate service UUID becomes a DeviceEntry shown as a
 * device card. Any other device goes to the manager's generic onDeviceFound handler. A failed scan
 * stops scanning and shows a retry message.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class BleScanCallback extends ScanCallback {
    public final RestoreManager reporter;
    public final BluetoothDeviceManager scanner;

    public BleScanCallback(BluetoothDeviceManager scanner, RestoreManager reporter) {
        this.reporter = reporter;
        this.scanner = scanner;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int i) {
        this.scanner.stopScan();
        this.reporter.showStatus("Bluetooth scanning could not start. Try again when nearby devices are awake.");
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int i, ScanResult scanResult) {
        // Results with no ScanResult or no device are dropped without reaching either handler.
        if ((scanResult == null || scanResult.getDevice() == null) ? false : true) {
            UUID uuid = ClassicDeviceProvider.HEART_RATE_SERVICE_UUID;
            if (scanResult != null) {
                ScanRecord scanRecord = scanResult.getScanRecord();
                RestoreManager restoreManager = this.reporter;
                BluetoothDeviceManager bluetoothDeviceManager = this.scanner;
                List<ParcelUuid> serviceUuids = scanRecord != null ? scanRecord.getServiceUuids() : null;
                boolean found = false;
                // A missing scan record or service UUID list counts as not advertising the
                // service, so such devices fall through to onDeviceFound.
                if (scanRecord != null && serviceUuids != null) {
                    Iterator<ParcelUuid> it = serviceUuids.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (ClassicDeviceProvider.HEART_RATE_SERVICE_UUID.equals(it.next().getUuid())) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (found) {
                    BluetoothDevice device = scanResult.getDevice();
                    long currentTimeMillis = System.currentTimeMillis();
                    String str = "";
                    // Reading the name can throw SecurityException when Bluetooth permission is
                    // missing. The name then stays empty, as it does when the device reports none.
                    try {
                        if (device.getName() != null) {
                            str = device.getName().trim();
                        }
                    } catch (SecurityException unused) {
                    }
                    // An empty or unreadable name falls back to a generic label. The entry carries
                    // only the LIVE_HEART_RATE capability and is stamped with the current time.
                    DeviceEntry entry = new DeviceEntry(0L, "ble_heart_rate", device.getAddress(), str.isEmpty() ? "Bluetooth heart-rate sensor" : str, Collections.singleton(DeviceCapability.LIVE_HEART_RATE), 1, null, currentTimeMillis, 0L, "");
                    bluetoothDeviceManager.showDeviceCard(entry, restoreManager);
                    // Returning here keeps a heart-rate device from also reaching onDeviceFound.
                    return;
                }
                bluetoothDeviceManager.onDeviceFound(scanResult.getDevice(), restoreManager);
            }
        }
    }
}
