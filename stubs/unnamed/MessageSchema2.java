// Stand-in for protobuf-lite's RawMessageInfo (a message's schema: default instance, info string, field objects): only the members this project calls.
package unnamed;

public final class MessageSchema2 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchema2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
