/*
 * Immutable holder tying a CascadePopup and a MenuDelegate to an int position, with no behavior of
 * its own.
 */
package unnamed;

public final class RowBinding {
    public final CascadePopup item;
    public final MenuDelegate view;
    public final int position;

    public RowBinding(CascadePopup item, MenuDelegate view, int position) {
        this.item = item;
        this.view = view;
        this.position = position;
    }
}
