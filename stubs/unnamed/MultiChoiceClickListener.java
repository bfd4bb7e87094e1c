// Stand-in for AppCompat AlertController's multi-choice item click listener: only the members this project calls.
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/** A tap toggles the item: its checked state is kept and the checkbox listener is told. */
public final class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final ListView listView;
    public final AlertDialogController controller;

    public MultiChoiceClickListener(AlertParams params, ListView listView, AlertDialogController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean checked = listView.isItemChecked(position);
        if (params.checkedItems != null) {
            params.checkedItems[position] = checked;
        }
        params.onCheckboxClickListener.onClick(controller.dialog, position, checked);
    }
}
