/*
 * connect opens an LE GATT link and records it in connections, and the SensorCallback then drives
 * the sequence: connected, discover services, enable notifications, store each reading, reporting
 * every step to the ComponentHolder passed to connect. disconnect is used both by callers and by
 * the callback when the link drops. connections is the only shared state and is locked on every
 * access, because GATT callbacks arrive on Bluetooth threads. Each notification is parsed,
 * filtered through CollectionArrays.tryRecord, written through a short-lived DatabaseHelper and
 * then announced.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.ParcelUuid;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

/**
 * Standard Bluetooth LE heart-rate sensors (Heart Rate service): connects over GATT, turns on
 * Heart Rate Measurement notifications and stores each reading as a heart-rate sample.
 */
public final class ClassicDeviceProvider implements BluetoothBridge {
    public static final UUID HEART_RATE_SERVICE_UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    static final UUID HEART_RATE_MEASUREMENT_UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final String PROVIDER = "ble_heart_rate";

    /**
     * The application context, so long-lived GATT callbacks and the database helpers opened per
     * reading don't keep an activity alive.
     */
    public final Context appContext;
    /** Open connections by device address. */
    final HashMap<String, BluetoothGatt> connections = new HashMap<>();

    public ClassicDeviceProvider(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public int getBondState(BluetoothDevice device) {
        // Reports 1 for every device without consulting it.
        return 1;
    }

    @Override
    public String getDeviceName(BluetoothDevice device) {
        String name = "";
        try {
            // getName can throw SecurityException without the Bluetooth connect permission; in
            // that case, or when the name is null or blank, the generic label is returned.
            if (device.getName() != null) name = device.getName().trim();
        } catch (SecurityException ignored) {
        }
        return name.isEmpty() ? "Bluetooth heart-rate sensor" : name;
    }

    @Override
    public String getConnectedAddress() {
        // Returns the provider key, the same string that tags every status entry and stored sample
        // from this class.
        return PROVIDER;
    }

    @Override
    public Set getDevices() {
        return EnumSet.of(DeviceCapability.LIVE_HEART_RATE);
    }

    /** Accepts a device whose known services include the Heart Rate service. */
    @Override
    public boolean isConnected(BluetoothDevice device) {
        try {
            // getUuids gives only the service UUIDs the system already has cached and null when
            // none are known, so a device not yet discovered is not accepted; a permission failure
            // also gives false.
            ParcelUuid[] uuids = device.getUuids();
            if (uuids == null) return false;
            for (ParcelUuid uuid : uuids) if (HEART_RATE_SERVICE_UUID.equals(uuid.getUuid())) return true;
        } catch (SecurityException ignored) {
        }
        return false;
    }

    @Override
    public void connect(BluetoothDevice device, ComponentHolder callback) {
        String address = device.getAddress();
        // Closes any earlier connection to this address first, so the map never holds two GATT
        // handles for one device.
        disconnect(address);
        try {
            // autoConnect false makes one direct connection attempt, and TRANSPORT_LE forces LE on
            // dual-mode devices; events for this link go to a new SensorCallback bound to this
            // device and caller.
            BluetoothGatt gatt = device.connectGatt(appContext, false, new SensorCallback(device, callback), BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                callback.onMessageReceived(status(device, 5, "Couldn't connect to this sensor."));
                return;
            }
            // The handle is stored only after connectGatt returns one; a null handle is reported
            // as a failure status and nothing is kept.
            synchronized (connections) {
                connections.put(address, gatt);
            }
            callback.onMessageReceived(status(device, 3, "Connecting…"));
        } catch (SecurityException e) {
            // On a permission failure no status entry is saved; only the message reaches the
            // screen.
            callback.onStringReceived("Bluetooth permission is needed to connect.");
        }
    }

    @Override
    public void disconnect(String address) {
        BluetoothGatt gatt;
        synchronized (connections) {
            gatt = connections.remove(address);
        }
        // An unknown or already removed address has nothing to close, so calling this twice does
        // nothing the second time.
        if (gatt == null) return;
        try {
            // Both calls release the client; the handle has left the map, so the next connect
            // always builds a fresh one.
            gatt.disconnect();
            gatt.close();
        } catch (SecurityException ignored) {
        }
    }

    DeviceEntry status(BluetoothDevice device, int state, String detail) {
        return new DeviceEntry(0L, PROVIDER, device.getAddress(), getDeviceName(device), Collections.singleton(DeviceCapability.LIVE_HEART_RATE),
                state, null, System.currentTimeMillis(), 0L, detail);
    }

    /** The bpm of a Heart Rate Measurement value: 8-bit, or 16-bit when flag bit 0 is set. */
    static int parseBpm(byte[] value) {
        // Under two bytes there is no room for flags plus a value, so -1 is returned, which the
        // 25–240 check downstream turns away.
        if (value == null || value.length < 2) return -1;
        if ((value[0] & 1) == 0) return value[1] & 0xFF;
        // Little-endian 16-bit: flags 0x01 followed by 0x2C, 0x01 gives 0x012C = 300; a 16-bit
        // flag with only two bytes returns -1. In the 8-bit case, flags 0x00 then 0x48 gives 72.
        return value.length < 3 ? -1 : (value[1] & 0xFF) | ((value[2] & 0xFF) << 8);
    }

    final class SensorCallback extends BluetoothGattCallback {
        final BluetoothDevice device;
        final ComponentHolder callback;

        SensorCallback(BluetoothDevice device, ComponentHolder callback) {
            this.device = device;
            this.callback = callback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            try {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The result arrives in onServicesDiscovered, which turns the stream on;
                    // nothing is subscribed here.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Removing and closing here means a link the sensor dropped comes back only
                    // through a new connect call.
                    disconnect(device.getAddress());
                    callback.onMessageReceived(status(device, 5, "Sensor disconnected."));
                }
            } catch (SecurityException e) {
                callback.onStringReceived("Bluetooth permission is needed to connect.");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Each lookup is skipped once the one before it came back null, so a missing service,
            // characteristic or config descriptor all end in the same failure status.
            BluetoothGattService service = gatt.getService(HEART_RATE_SERVICE_UUID);
            BluetoothGattCharacteristic measurement = service == null ? null : service.getCharacteristic(HEART_RATE_MEASUREMENT_UUID);
            BluetoothGattDescriptor config = measurement == null ? null : measurement.getDescriptor(CLIENT_CONFIG_UUID);
            if (config == null) {
                callback.onMessageReceived(status(device, 5, "This device doesn't offer a heart-rate stream."));
                return;
            }
            try {
                // Both steps are needed: the local flag routes notifications to this callback, and
                // the descriptor write tells the sensor to send them. The streaming status goes
                // out right after the write is issued, before the sensor confirms it.
                gatt.setCharacteristicNotification(measurement, true);
                gatt.writeDescriptor(config, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                DeviceEntry streaming = status(device, 2, "Streaming live heart rate");
                callback.onMessageReceived(streaming);
                callback.onHrmBound(streaming);
            } catch (SecurityException e) {
                callback.onStringReceived("Bluetooth permission is needed to connect.");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Other characteristics on the same link are ignored.
            if (!HEART_RATE_MEASUREMENT_UUID.equals(characteristic.getUuid())) return;
            int bpm = parseBpm(value);
            long now = System.currentTimeMillis();
            // Stored only when it passes the band path's check: 25–240 bpm, not older, no repeat within 750 ms.
            if (!CollectionArrays.tryRecord(bpm, now, PROVIDER)) return;
            // A new helper for each reading, closed in finally even when the insert throws, so no
            // database handle outlives the callback.
            DatabaseHelper db = new DatabaseHelper(appContext, 0);
            // The source id joins provider, address and millisecond time, so two readings from one
            // sensor get the same id only if stored in the same millisecond.
            HeartRateSample sample = new HeartRateSample(0L, 1, bpm, "bpm", now, device.getAddress(), PROVIDER, 1, getDeviceName(device),
                    PROVIDER + "-" + device.getAddress() + "-" + now, "", 0L, 0L, "", 1.0, now);
            try {
                db.insertSample(sample);
            } finally {
                db.close();
            }
            // Announced only after the insert returns; if insertSample throws, the exception
            // leaves the callback and nothing is announced.
            callback.onReadingSaved(sample);
        }
    }
}
