/*
 * Adds list-choice setters to the dialog builder: each one writes into the AlertParams that
 * alert() returns. create() calls alert() once more before the base builder turns those params
 * into an AppDialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an alert dialog: target collects what create() turns into an AppDialog.
 */
public final class AlertDialogBuilder extends DialogBuilder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * A checkedItem of -1 leaves nothing preselected, because AppDialog only checks and scrolls to
     * items above -1.
     */
    public final AlertDialogBuilder setSingleChoice(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertParams alertParams = alert();
        alertParams.items = items;
        alertParams.onClickListener = listener;
        alertParams.checkedItem = checkedItem;
        alertParams.isSingleChoice = true;
        return this;
    }

    public final AlertDialogBuilder setMultiChoice(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        AlertParams alertParams = alert();
        alertParams.items = items;
        alertParams.onCheckboxClickListener = listener;
        // checkedItems is stored as given and is read by index alongside items, one flag per item.
        alertParams.checkedItems = checkedItems;
        alertParams.isMultiChoice = true;
        return this;
    }

    @Override
    public AppDialog create() {
        // The result of alert() is dropped; the call runs only for its effect on the builder
        // before super.create().
        alert();
        return super.create();
    }
}
