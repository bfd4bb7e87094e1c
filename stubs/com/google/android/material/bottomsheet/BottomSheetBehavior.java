// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: only the members this project calls.
package com.google.android.material.bottomsheet;

/** The sheet's state and the insets it was told to keep clear of. */
public class BottomSheetBehavior {
    // State: 3 expanded, 4 collapsed, 5 hidden.
    public int state = 4;
    // m: ime bottom inset; v: gesture bottom inset; w: top inset.
    public int m, v, w;
    // o: padding bottom for system gestures; p, q: padding left, right; s, t, u: margins left, right, top.
    public boolean o, p, q, s, t, u;

    /** Sets the state. */
    public void H(int state) {
        this.state = state;
    }

    /** Recomputes the peek height from the insets; this stand-in keeps no peek height. */
    public void O() {
    }
}
