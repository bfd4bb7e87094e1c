/*
 * Three performance modes, each storing its fixed number 0, 1 or 2 as a byte and returning it from
 * getNumber.
 */
package unnamed;

public enum PerformanceMode implements NumberedEnum {
    UNKNOWN_PERFORMANCE(0),
    FAST(1),
    ACCURATE(2);

    public final byte value;

    private PerformanceMode(int value) {
        this.value = (byte) value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
