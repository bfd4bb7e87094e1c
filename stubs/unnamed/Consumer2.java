// Stand-in for the data encoder's object-encoder interface: only the members this project calls.
package unnamed;

import java.io.IOException;

/**
 * Each encoder overrides one of these under its own name; the others pass the call round the ring
 * until it reaches that one.
 */
public interface Consumer2 {
    default void encode(Object value, Object context) throws IOException { accept(value, context); }
    default void accept(Object value, Object context) throws IOException { apply(value, context); }
    default void apply(Object value, Object context) throws IOException { bind(value, context); }
    default void bind(Object value, Object context) throws IOException { check(value, context); }
    default void check(Object value, Object context) throws IOException { checkCast(value, context); }
    default void checkCast(Object value, Object context) throws IOException { checkType(value, context); }
    default void checkType(Object value, Object context) throws IOException { convert(value, context); }
    default void convert(Object value, Object context) throws IOException { set(value, context); }
    default void set(Object value, Object context) throws IOException { validate(value, context); }
    default void validate(Object value, Object context) throws IOException { write(value, context); }
    default void write(Object value, Object context) throws IOException { encode(value, context); }
}
