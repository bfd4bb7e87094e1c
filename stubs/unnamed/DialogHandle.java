// Stand-in for AppCompat's dialog base type: only the members this project calls.
package unnamed;

public interface DialogHandle {
    void dismiss();
}
