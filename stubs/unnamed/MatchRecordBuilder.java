// Stand-in for the protobuf-lite builder generated for MatchRecord: only the members this project calls.
package unnamed;

public final class MatchRecordBuilder extends DefaultInstanceBuilder {
    public MatchRecordBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
