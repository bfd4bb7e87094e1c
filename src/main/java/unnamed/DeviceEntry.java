package unnamed;

import java.util.Set;

/** A connected device as stored in connected_devices; the provider key names its model too. */
public final class DeviceEntry {
    public final long id;
    public final String provider;
    public final String providerKey;
    public final String modelId;
    public final String address;
    public final String displayName;
    public final String name;
    public final Set model;
    public final Set capabilities;
    public final int state;
    public final Integer battery;
    public final Integer signal;
    public final long lastSeen;
    public final long lastSync;
    public final String statusDetail;

    public DeviceEntry(long id, String provider, String address, String displayName, Set capabilities, int state, Integer battery, long lastSeen, long lastSync, String statusDetail) {
        this.id = id;
        this.provider = provider;
        this.providerKey = provider;
        this.modelId = provider;
        this.address = address;
        this.displayName = displayName;
        this.name = displayName;
        this.model = capabilities;
        this.capabilities = capabilities;
        this.state = state;
        this.battery = battery;
        this.signal = battery;
        this.lastSeen = lastSeen;
        this.lastSync = lastSync;
        this.statusDetail = statusDetail;
    }
}
