// Stand-in for the Play services tasks library: only the members this project calls.
package unnamed;

/** A task's outcome as callers read it. */
public abstract class TaskHandle {
    public abstract boolean isSuccessful();
}
