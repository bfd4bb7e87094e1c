/*
 * Final subclass of LiteBase that adds no fields or methods of its own.
 */
package unnamed;

public final class TypedLite extends LiteBase {
}
