/*
 * Immutable boolean made from an int flag, where any non-zero value is true.
 */
package unnamed;

public final class BoolHolder {
    public final boolean value;

    public BoolHolder(int value) {
        this.value = value != 0;
    }
}
