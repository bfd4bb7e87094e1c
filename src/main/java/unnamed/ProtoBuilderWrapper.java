/*
 * Concrete builder that adds nothing to DefaultInstanceBuilder; it only passes the default
 * instance to the superclass.
 */
package unnamed;

public final class ProtoBuilderWrapper extends DefaultInstanceBuilder {

    public ProtoBuilderWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
