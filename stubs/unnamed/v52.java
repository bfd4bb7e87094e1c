// Stand-in for the protobuf-lite raw message info (short names): only the members this project calls.
package unnamed;

public final class v52 {
    public final w42 defaultInstance;
    public final String info;
    public final Object[] objects;

    public v52(w42 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
