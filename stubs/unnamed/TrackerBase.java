// Stand-in for the counter base class that AtomicLongTracker extends: only the members this project calls.
package unnamed;

public abstract class TrackerBase {
    public abstract void reset();
}
