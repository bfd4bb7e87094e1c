/*
 * Three classification states, each keeping its number 0, 1 or 2 as a byte that getNumber returns
 * as an int.
 */
package unnamed;

public enum ClassificationType implements NumberedValue {
    UNKNOWN_CLASSIFICATIONS(0),
    NO_CLASSIFICATIONS(1),
    ALL_CLASSIFICATIONS(2);

    public final byte number;

    ClassificationType(int i) {
        this.number = (byte) i;
    }

    @Override // unnamed.NumberedValue
    public final int getNumber() {
        return this.number;
    }
}
