/*
 * An immutable coordinate pair that callers read directly; nothing here converts units.
 */
package unnamed;

/** Position of one NFC antenna on the device, in the units the platform reports. */
public final class AntennaLocation {
    public final int locationX;
    public final int locationY;

    public AntennaLocation(int locationX, int locationY) {
        this.locationX = locationX;
        this.locationY = locationY;
    }
}
