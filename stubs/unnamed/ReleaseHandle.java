// Stand-in for a surface's release callback: only the members this project calls.
package unnamed;

public interface ReleaseHandle {
    void release();
}
