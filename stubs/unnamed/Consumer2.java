// Stand-in for the data encoder's object-encoder interface: only the members this project calls.
package unnamed;

/**
 * Each encoder overrides one of these under its own name; the others pass the call round the ring
 * until it reaches that one.
 */
public interface Consumer2 {
    default void encode(Object value, Object context) { accept(value, context); }
    default void accept(Object value, Object context) { apply(value, context); }
    default void apply(Object value, Object context) { bind(value, context); }
    default void bind(Object value, Object context) { check(value, context); }
    default void check(Object value, Object context) { checkCast(value, context); }
    default void checkCast(Object value, Object context) { checkType(value, context); }
    default void checkType(Object value, Object context) { convert(value, context); }
    default void convert(Object value, Object context) { set(value, context); }
    default void set(Object value, Object context) { validate(value, context); }
    default void validate(Object value, Object context) { write(value, context); }
    default void write(Object value, Object context) { encode(value, context); }
}
