// Stand-in for the Material side sheet behavior: only the members this project calls.
package com.google.android.material.sidesheet;

import unnamed.DragHelper;

/**
 * Abstract here; Material's is concrete.
 */
public abstract class SideSheetBehavior {
    public int h;
    public DragHelper i;

    public abstract void w(int state);
}
