// Stand-in for the builder of a record snapshot: only the members this project calls.
package unnamed;

public final class SnapshotFields {
    public Object title;
    public Object notes;
    public Object reference;
    public Object label;
    public Object source;
    public Object key;
    public Object hidden;
    public Object deleted;
    public Object synced;
    public Object startMinute;
    public Object sortOrder;
}
