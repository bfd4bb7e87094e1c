/*
 * Two modes, where only COMPATIBLE (value 1) has compatible set to true.
 */
package unnamed;

public enum CompatibilityMode {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final boolean compatible;

    CompatibilityMode(int value) {
        this.compatible = value != 0;
    }

}
