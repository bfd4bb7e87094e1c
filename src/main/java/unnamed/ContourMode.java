/*
 * Contour modes whose wire numbers 0 to 2 are stored as bytes and returned by getNumber.
 */
package unnamed;

public enum ContourMode implements NumberedEnum {
    UNKNOWN_CONTOURS(0),
    NO_CONTOURS(1),
    ALL_CONTOURS(2);

    public final byte value;

    ContourMode(int i) {
        this.value = (byte) i;
    }

    @Override // unnamed.NumberedEnum
    public final int getNumber() {
        return this.value;
    }
}
