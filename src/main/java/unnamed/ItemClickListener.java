/*
 * Connects a dialog's list view to its item listener, passing the controller's dialog and the
 * clicked position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a dialog list item: the item listener gets its index, and a plain list closes the
 * dialog.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final AlertDialogController controller;

    public ItemClickListener(AlertParams params, AlertDialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        params.onClickListener.onClick(controller.dialog, position);
        // Single-choice lists are left open; any other list closes on the first tap.
        if (!params.isSingleChoice) {
            controller.dialog.dismiss();
        }
    }
}
