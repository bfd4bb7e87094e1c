// Stand-in for the library record FennoLinUtils.createRecord builds (merged by R8): only the members this project calls.
package unnamed;

public final class RestoreResult {
    public final Object source;
    public final int kind;
    public final long id;
    public final String name;
    public final RestoreManager data;

    RestoreResult(Object source, int kind, long id, String name, RestoreManager data) {
        this.source = source;
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public static RestoreResult of(Object source, int kind, long id, String name, RestoreManager data) {
        return new RestoreResult(source, kind, id, name, data);
    }
}
