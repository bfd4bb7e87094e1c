/*
 * Stored rows hold these names, so renaming or removing a constant leaves stored names that no
 * longer match it.
 */
package unnamed;

/** What a connected device can send; stored by name in connected_devices.capabilities. */
public enum DeviceCapability {
    LIVE_HEART_RATE,
    LATEST_HEART_RATE
}
