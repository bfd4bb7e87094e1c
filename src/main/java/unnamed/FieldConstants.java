/*
 * Holds one shared VariantFactory instance exposed as a default value.
 */
package unnamed;

public abstract class FieldConstants {

    public static final VariantFactory DEFAULT_VALUE = new VariantFactory((byte) 13);
}
