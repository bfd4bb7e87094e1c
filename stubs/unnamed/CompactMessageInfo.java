// Stand-in for protobuf-lite's RawMessageInfo, under a name this project gives it: only the members this project calls.
package unnamed;

public final class CompactMessageInfo extends SchemaInfo {
    public final String info;
    public final Object[] objects;

    public CompactMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
