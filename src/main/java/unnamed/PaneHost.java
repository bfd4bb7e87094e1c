/*
 * Supplies a data source and builds primary and secondary panes; the inherited primaryPane and
 * secondaryPane accessors simply delegate to the create methods. The animation, selection and
 * expansion hooks do nothing by default, isInteractive defaults to true, and the empty state
 * defaults to NavStates.DEFAULT.
 */
package unnamed;

import java.util.ArrayList;

public interface PaneHost extends Navigable, Scrollable, CameraRef {
    PaneDataSource getDataSource();

    @Override
    default SecondaryPane secondaryPane() {
        return createSecondaryPane();
    }

    @Override
    default TargetHandler primaryPane() {
        return createPrimaryPane();
    }

    TargetHandler createPrimaryPane();

    SecondaryPane createSecondaryPane();

    void setItems(ArrayList items);

    void setPinnedItems(ArrayList items);

    default void setAnimated(boolean animated) {
    }

    default void onSelectionChanged(StoreHolder store) {
    }

    default boolean isInteractive() {
        return true;
    }

    default CameraConfig getEmptyState() {
        return NavStates.DEFAULT;
    }

    default void setExpanded(boolean expanded) {
    }
}
