package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an alert dialog: params (also reachable as P) collects what create() turns into an
 * AppDialog.
 */
public final class AlertDialogBuilder extends DialogBuilder {
    public final Object params;
    public final Object P;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.params = target;
        this.P = target;
    }

    public final AlertDialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        AlertParams alertParams = alert();
        alertParams.items = items;
        alertParams.onClickListener = listener;
        alertParams.checkedItem = checkedItem;
        alertParams.isSingleChoice = true;
        return this;
    }

    public final AlertDialogBuilder setSingleChoice(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return setSingleChoiceItems(items, checkedItem, listener);
    }

    public final AlertDialogBuilder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        AlertParams alertParams = alert();
        alertParams.items = items;
        alertParams.onCheckboxClickListener = listener;
        alertParams.checkedItems = checkedItems;
        alertParams.isMultiChoice = true;
        return this;
    }

    public final AlertDialogBuilder setMultiChoice(CharSequence[] items, boolean[] checkedItems, DialogInterface.OnMultiChoiceClickListener listener) {
        return setMultiChoiceItems(items, checkedItems, listener);
    }

    @Override
    public AppDialog create() {
        alert();
        return super.create();
    }
}
