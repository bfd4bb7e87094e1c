/*
 * A popup that can be shown, dismissed, queried, and exposes its list view.
 */
package unnamed;

public interface DismissablePopup {
    boolean isShowing();

    void show();

    void dismiss();

    PopupListView getListView();
}
