/*
 * Groups the Bluetooth calls the app relies on: reading a device's bond state, name and connection
 * status, listing devices, connecting with a callback, and disconnecting by address.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.Set;

/** Bluetooth operations used by the app. */
public interface BluetoothBridge {
	int getBondState(BluetoothDevice device);

	String getDeviceName(BluetoothDevice device);

	void connect(BluetoothDevice device, ComponentHolder callback);

	String getConnectedAddress();

	void disconnect(String address);

	boolean isConnected(BluetoothDevice device);

	Set getDevices();
}
