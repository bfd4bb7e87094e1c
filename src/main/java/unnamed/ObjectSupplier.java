/*
 * Single-method source of an object; ProtoSchemaFactory implements it.
 */
package unnamed;

public interface ObjectSupplier {
    Object get();
}
