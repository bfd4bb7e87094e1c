// Stand-in for a Play services callback interface: only the members this project calls.
package unnamed;

public interface cu0 {
    void onResult(Object result);
}
