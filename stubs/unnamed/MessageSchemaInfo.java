// Stand-in for protobuf-lite's RawMessageInfo (a message's schema: default instance, info string, field objects): only the members this project calls.
package unnamed;

public final class MessageSchemaInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
