// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior: only the members this project calls.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    // a: the drag helper; c: drag in progress; d: swipe direction; e, f: fade start and end fractions.
    public unnamed.DragHelper a;
    public boolean c;
    public byte d = 2;
    public float e = 0.0f;
    public float f = 0.5f;

    /** Whether a view may be captured for a drag. */
    public boolean v() {
        return true;
    }
}
