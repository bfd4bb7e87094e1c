/*
 * Unit of work with an optional onPrepare hook, empty by default, and a required execute.
 */
package unnamed;

public abstract class Step {
    public void onPrepare() {
    }

    public abstract void execute();
}
