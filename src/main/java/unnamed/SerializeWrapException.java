/*
 * Builder subclass of DefaultInstanceBuilder that only passes its message to the parent
 * constructor.
 */
package unnamed;

public final class SerializeWrapException extends DefaultInstanceBuilder {
    public SerializeWrapException(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
