/*
 * Passes its message straight to DefaultInstanceBuilder; ScoreSettings returns one from selector
 * 5.
 */
package unnamed;

public final class ParseWrapException extends DefaultInstanceBuilder {
    public ParseWrapException(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
