// Stand-in for AndroidX Transition (the base TransitionSet extends): only the members this project calls.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** A transition's targets, timing and listeners; subclasses capture values and make animators. */
public abstract class ViewTransition implements Cloneable {
    public ViewTransition parent;
    public long startDelay = -1;
    public long duration = -1;
    public ArrayList<View> targets = new ArrayList<>();
    public ArrayList<TransitionCallback> listeners = new ArrayList<>();
    public PropagationPolicy propagation;
    public EpicenterProvider epicenterCallback;
    // started and pendingCount: a set's run state and how many of its children are still running.
    public boolean started;
    public int pendingCount;
    private int instances;

    public abstract void captureStartValues(CapturedValues values);

    public abstract void captureEndValues(CapturedValues values);

    public void captureValues(CapturedValues values) {
    }

    /**
     * Empty here, so no animator is made; AndroidX Transition matches start and end values per
     * view and creates an animator for each pair.
     */
    public void createAnimators(ViewGroup sceneRoot, ValuesMaps startValues, ValuesMaps endValues,
            ArrayList startValuesList, ArrayList endValuesList) {
    }

    /**
     * Empty here, so nothing animates; AndroidX Transition starts each animator that
     * createAnimators made.
     */
    public void runAnimators() {
    }

    public void start() {
    }

    /**
     * Empty here; AndroidX Transition pauses its running animators and tells its listeners.
     */
    public void pause() {
    }

    public void onAttach(ViewGroup sceneRoot) {
    }

    public void resetView(View view) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPropagation(PropagationPolicy propagation) {
        this.propagation = propagation;
    }

    public void setEpicenterCallback(EpicenterProvider epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    /** Starts a run: the first concurrent run tells the listeners. */
    public void startGroup() {
        if (instances++ == 0) dispatchStart();
    }

    /** Ends a run: the last concurrent run to end marks the end. */
    public void endGroup() {
        if (--instances == 0) dispatchEnd();
    }

    /** Tells each listener the transition started. */
    public void dispatchStart() {
        for (TransitionCallback listener : new ArrayList<>(listeners)) listener.onStarted();
    }

    /** Marks the end. The end callbacks take the transition as ie1, which this base is not, so none is called. */
    public void dispatchEnd() {
    }

    public void addTarget(View target) {
        targets.add(target);
    }

    public void removeTarget(View target) {
        targets.remove(target);
    }

    /**
     * Only view targets are checked here; AndroidX Transition also checks target ids, names, types
     * and excluded targets.
     */
    public boolean isValidTarget(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    public void addListener(TransitionCallback listener) {
        listeners.add(listener);
    }

    public String toIndentedString(String indent) {
        String result = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ": ";
        if (duration != -1) result += "dur(" + duration + ") ";
        if (startDelay != -1) result += "dly(" + startDelay + ") ";
        return result;
    }

    @Override public ViewTransition clone() {
        try {
            ViewTransition clone = (ViewTransition) super.clone();
            clone.targets = new ArrayList<>(targets);
            clone.listeners = new ArrayList<>(listeners);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
