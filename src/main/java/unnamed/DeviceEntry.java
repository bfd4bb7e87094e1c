/*
 * Immutable snapshot of one connected_devices row, built in a single constructor call; the
 * capability set is held as given, not copied.
 */
package unnamed;

import java.util.Set;

/** A connected device as stored in connected_devices; the provider key names its model too. */
public final class DeviceEntry {
    public final long id;
    public final String provider;
    public final String address;
    public final String displayName;
    public final Set capabilities;
    public final int state;
    /**
     * Boxed, so it can be null; readers must check before unboxing or risk a NullPointerException.
     */
    public final Integer battery;
    public final long lastSeen;
    public final long lastSync;
    public final String statusDetail;

    public DeviceEntry(long id, String provider, String address, String displayName, Set capabilities, int state, Integer battery, long lastSeen, long lastSync, String statusDetail) {
        this.id = id;
        this.provider = provider;
        this.address = address;
        this.displayName = displayName;
        this.capabilities = capabilities;
        this.state = state;
        this.battery = battery;
        this.lastSeen = lastSeen;
        this.lastSync = lastSync;
        this.statusDetail = statusDetail;
    }
}
