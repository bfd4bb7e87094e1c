/*
 * Handles clicks on one saved device; the action byte picks what happens. Action 0 either opens
 * the pairing-key dialog or starts a connection. Action 1 always opens the pairing-key dialog. Any
 * other action asks for confirmation before forgetting the device. A connection starts only when
 * scan permission, an enabled adapter, a registered provider and a valid address are all present.
 * Each failed check shows a message through the TypedWrapper and stops. On success the device is
 * saved in a connecting state, the activity is told, and the provider's connect is called with a
 * ComponentHolder built from the manager and the listener.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.view.View;

import com.fennolin.app.MainActivity;

import java.util.HashMap;

public final class DeviceClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DeviceEntry device;
    public final byte action;

    public DeviceClickListener(MainActivity activity, DeviceEntry device, byte action) {
        this.action = action;
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        DeviceEntry device = this.device;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                String address = device.address;
                Uri uri = MainActivity.CONTROLLER_URI;
                String providerKey = device.provider;
                // Only this one provider key together with state 4 goes to the pairing-key dialog;
                // every other device goes down the connection path.
                if ("xiaomi_smart_band_9".equals(providerKey) && device.state == 4) {
                    activity.showPairingKeyDialog(device);
                    break;
                } else {
                    BluetoothDeviceManager manager = activity.bleScanner;
                    TypedWrapper listener = new TypedWrapper(activity, (byte) 3);
                    if (!manager.hasScanPermissions()) {
                        listener.onActivityMessage("Bluetooth permission is needed to connect.");
                    } else {
                        // getDefaultAdapter returns null on hardware without Bluetooth, which
                        // gives the same message as an adapter that is switched off.
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (adapter == null || !adapter.isEnabled()) {
                            listener.onActivityMessage("Turn on Bluetooth, then try again.");
                        } else {
                            // Providers are looked up by the device's provider key; a key with no
                            // registered provider can't connect.
                            BluetoothBridge selectedProvider = (BluetoothBridge) ((HashMap) manager.providersByKey).get(providerKey);
                            if (selectedProvider == null) {
                                listener.onActivityMessage("This device provider is not available in this build.");
                            } else {
                                BluetoothDevice hardwareDevice;
                                try {
                                    // getRemoteDevice throws IllegalArgumentException for a
                                    // malformed address, which ends the attempt with a message.
                                    hardwareDevice = adapter.getRemoteDevice(address);
                                } catch (IllegalArgumentException missingAddress) {
                                    listener.onActivityMessage("This saved device is no longer available. Add it again.");
                                    break;
                                }
                                Integer signal = device.battery;
                                long currentTime = System.currentTimeMillis();
                                long lastSeen = device.lastSeen;
                                // Copies the entry, changing only the state (now 2), the time
                                // argument (now the current millis) and the status text; id,
                                // provider, address, name, capabilities, battery and lastSeen are
                                // carried over.
                                DeviceEntry connectingDevice = new DeviceEntry(
                                    device.id,
                                    providerKey,
                                    address,
                                    device.displayName,
                                    device.capabilities,
                                    2,
                                    signal,
                                    currentTime,
                                    lastSeen,
                                    "Connecting\u2026"
                                );
                                ((DatabaseHelper) manager.database).saveDevice(connectingDevice);
                                // Saving comes first, then the activity is updated with the
                                // connecting copy, and only after both is connect called.
                                listener.onMainActivityResult(connectingDevice);
                                selectedProvider.connect(hardwareDevice, new ComponentHolder(manager, listener, (byte) 19));
                            }
                        }
                    }
                    break;
                }
            case 1:
                Uri uri_2 = MainActivity.CONTROLLER_URI;
                activity.showPairingKeyDialog(device);
                break;
            default:
                Uri uri_3 = MainActivity.CONTROLLER_URI;
                DialogBuilder builder = new DialogBuilder(activity);
                // For a device named "Band", for example, the title reads "Forget Band?".
                String title = Strings.build(new StringBuilder("Forget "), device.displayName, "?");
                DialogParams params = (DialogParams) builder.target;
                params.title = title;
                params.message = "This removes the local Bluetooth association and encrypted pairing key from this phone. Existing local health history is kept.";
                builder.setNegativeButton("Cancel", null);
                // Only the positive button carries an action; it hands the device and activity to
                // ChoiceClickListener mode 10.
                builder.setPositiveButton("Forget", new ChoiceClickListener(activity, device, (byte) 10));
                builder.show();
                break;
        }
    }
}
