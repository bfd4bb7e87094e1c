/*
 * Mutable holder for a panel's size, its expanded and animating flags, and its header and content
 * views.
 */
package unnamed;

import android.view.ViewGroup;

public final class PanelState {
    public int width;
    public int height;
    public boolean expanded;
    public boolean animating;
    public ViewGroup headerView;
    public ViewGroup contentView;
}
