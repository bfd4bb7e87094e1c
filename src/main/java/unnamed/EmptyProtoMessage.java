/*
 * Concrete AbstractProtoMessage subclass that adds no fields or methods.
 */
package unnamed;

public final class EmptyProtoMessage extends AbstractProtoMessage {
}
