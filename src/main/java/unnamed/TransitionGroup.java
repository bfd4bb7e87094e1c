/*
 * Runs a group of child transitions, either together or one after another. Calls for start, pause,
 * propagation and epicenter are forwarded to every child and also recorded as bits 1, 2, 4 and 8
 * in changeFlags. addTransition replays the recorded calls on children added later. Value capture
 * goes only to children that accept the view. createAnimators passes the group's start delay down
 * to the children. runAnimators attaches a shared listener to every child and then starts all of
 * them together, or starts only the first and chains the rest.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A transition made of child transitions, run either together or one after another.
 */
public class TransitionGroup extends ViewTransition {

  /**
   * Set by runAnimators to the number of children just before they run. The shared listener holds
   * this group as its target.
   */
  public int childCount;

  // The list of child transitions.
  public ArrayList children =
      new ArrayList();

  // Whether the children play together rather than one after another.
  public boolean playTogether = true;

  public boolean recordedFlag = false;

  // Settings already applied to this group, replayed on children added later.
  public int changeFlags = 0;

  /**
   * The bit is set before forwarding, so children added afterwards also receive start(). A null
   * child list is tolerated here.
   */
  @Override
  public final void start() {
    changeFlags |= 1;
    if (children != null) {
      int numChildren = children.size();
      for (int i = 0; i < numChildren; ++i) {
        ((ViewTransition) children.get(i)).start();
      }
    }
  }

  /**
   * Bit 4 makes addTransition pass the group's propagation field to children added later.
   */
  @Override
  public final void setPropagation(PropagationPolicy propagation) {
    super.setPropagation(propagation);
    changeFlags |= 4;
    if (children != null) {
      for (int i = 0; i < children.size(); ++i) {
        ((ViewTransition) children.get(i)).setPropagation(propagation);
      }
    }
  }

  @Override
  public final void pause() {
    changeFlags |= 2;
    int numChildren = children.size();
    for (int i = 0; i < numChildren; ++i) {
      ((ViewTransition) children.get(i)).pause();
    }
  }

  /**
   * Stores the value as startDelay. createAnimators then adds it to the children's own delays.
   */
  @Override
  public final void setDuration(long duration) {
    startDelay = duration;
  }

  /**
   * Each child is written on its own line, two spaces deeper than the group. Nested groups
   * recurse, so with indent "" the children get "  " and the grandchildren "    ".
   */
  @Override
  public final String toIndentedString(String indent) {
    String result = super.toIndentedString(indent);
    for (int i = 0; i < children.size(); ++i) {
      result =
          new StringBuilder(result)
              .append("\n")
              .append(((ViewTransition) children.get(i))
              .toIndentedString(indent.concat("  ")))
              .toString();
    }
    return result;
  }

  /**
   * Replays the recorded calls in this order: start, pause, propagation, epicenter. A late child
   * therefore ends up in the same state as children that were present when those calls were made.
   */
  public final void addTransition(ViewTransition transition) {
    children.add(transition);
    transition.parent = this;
    if ((changeFlags & 1) != 0) {
      transition.start();
    }
    if ((changeFlags & 2) != 0) {
      transition.pause();
    }
    if ((changeFlags & 4) != 0) {
      transition.setPropagation(propagation);
    }
    if ((changeFlags & 8) != 0) {
      transition.setEpicenterCallback(epicenterCallback);
    }
  }

  /**
   * Forwards the target to every child and also records it in the group's own targets.
   */
  @Override
  public final void addTarget(View target) {
    for (int i = 0; i < children.size(); ++i) {
      ((ViewTransition) children.get(i)).addTarget(target);
    }
    targets.add(target);
  }

  /**
   * Runs only if the group itself accepts the view. Each child that also accepts it captures
   * values and is added to targetedTransitions, which records which children handled this view.
   */
  @Override
  public final void captureStartValues(CapturedValues transitionValues) {
    View view = transitionValues.view;
    if (isValidTarget(view)) {
      for (Iterator<ViewTransition> it = children.iterator();
          it.hasNext(); ) {
        ViewTransition child = it.next();
        if (child.isValidTarget(view)) {
          child.captureStartValues(transitionValues);
          transitionValues.targetedTransitions.add(child);
        }
      }
    }
  }

  /**
   * Unlike start and end capture, this goes to every child without checking targets.
   */
  @Override
  public final void captureValues(CapturedValues transitionValues) {
    int numChildren = children.size();
    for (int i = 0; i < numChildren; ++i) {
      ((ViewTransition) children.get(i)).captureValues(transitionValues);
    }
  }

  @Override
  public final void captureEndValues(CapturedValues transitionValues) {
    View view = transitionValues.view;
    if (isValidTarget(view)) {
      for (Iterator<ViewTransition> it = children.iterator();
          it.hasNext(); ) {
        ViewTransition child = it.next();
        if (child.isValidTarget(view)) {
          child.captureEndValues(transitionValues);
          transitionValues.targetedTransitions.add(child);
        }
      }
    }
  }

  /**
   * Gives the copy its own list of cloned children, each reparented to the copy. Adding or
   * removing children in one group therefore does not change the other.
   */
  @Override
  public final ViewTransition clone() {
    TransitionGroup newTransitionGroup = (TransitionGroup) super.clone();
    newTransitionGroup.children =
        new ArrayList();
    int numChildren = children.size();
    for (int i = 0; i < numChildren; ++i) {
      ViewTransition clone = ((ViewTransition) children.get(i)).clone();
      newTransitionGroup.children.add(clone);
      clone.parent = newTransitionGroup;
    }
    return newTransitionGroup;
  }

  @Override
  public final void createAnimators(
      ViewGroup sceneRoot,
      ValuesMaps startValues,
      ValuesMaps endValues,
      ArrayList startValuesList,
      ArrayList endValuesList) {
    long startDelay = this.startDelay;
    for (int i = 0; i < children.size(); ++i) {
      ViewTransition child = (ViewTransition) children.get(i);
      // When playing together, every child is offset by the group delay. When sequential, only the
      // first child is, since the others start after their predecessor ends. For example, a delay
      // of 100 on a child with delay 50 gives 150, and on a child with delay 0 gives 100.
      if (startDelay > 0 && (playTogether || i == 0)) {
        long childStartDelay = child.startDelay;
        if (childStartDelay > 0) {
          child.setDuration(childStartDelay + startDelay);
        } else {
          child.setDuration(startDelay);
        }
      }
      child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
    }
  }

  /**
   * Attaches the group to the scene root, then each child in order.
   */
  @Override
  public final void onAttach(ViewGroup sceneRoot) {
    super.onAttach(sceneRoot);
    int numChildren = children.size();
    for (int i = 0; i < numChildren; ++i) {
      ((ViewTransition) children.get(i)).onAttach(sceneRoot);
    }
  }

  /**
   * Removes the target from every child and then from the group's own targets, the reverse of
   * addTarget.
   */
  @Override
  public final void removeTarget(View target) {
    for (int i = 0; i < children.size(); ++i) {
      ((ViewTransition) children.get(i)).removeTarget(target);
    }
    targets.remove(target);
  }

  /**
   * Resets the view on the group first, then on each child.
   */
  @Override
  public final void resetView(View view) {
    super.resetView(view);
    int numChildren = children.size();
    for (int i = 0; i < numChildren; ++i) {
      ((ViewTransition) children.get(i)).resetView(view);
    }
  }

  @Override
  public final void runAnimators() {
    // With no children, start and end are dispatched at once, so listeners still see a complete
    // run.
    if (children.isEmpty()) {
      dispatchStart();
      dispatchEnd();
      return;
    }
    // A single listener targeting this group is added to every child before anything runs, so no
    // child finishes before the listener is in place.
    ActionTask listener = new ActionTask();
    listener.target = this;
    for (Iterator<ViewTransition> it = children.iterator();
        it.hasNext();
        it.next().addListener(listener))
      ;
    childCount = children.size();
    if (playTogether) {
      for (Iterator<ViewTransition> it = children.iterator();
          it.hasNext(); ) {
        ((ViewTransition) it.next()).runAnimators();
      }
    } else {
      // Each child starts the next one when it finishes.
      for (int i = 1; i < children.size(); ++i) {
        ViewTransition previousTransition = (ViewTransition) children.get(i - 1);
        ViewTransition currentTransition = (ViewTransition) children.get(i);
        previousTransition.addListener(new ActionTask(currentTransition, (byte) 1));
      }
      ViewTransition firstTransition = (ViewTransition) children.get(0);
      if (firstTransition != null) {
        firstTransition.runAnimators();
      }
    }
  }

  /**
   * Stores the callback for the group, sets bit 8 so children added later receive it, and passes
   * it to the current children.
   */
  @Override
  public final void setEpicenterCallback(EpicenterProvider epicenterCallback) {
    this.epicenterCallback = epicenterCallback;
    changeFlags |= 8;
    int numChildren = children.size();
    for (int i = 0; i < numChildren; ++i) {
      ((ViewTransition) children.get(i)).setEpicenterCallback(epicenterCallback);
    }
  }
}
