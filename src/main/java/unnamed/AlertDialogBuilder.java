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

    private AlertParams alert() {
        AlertParams alertParams = (AlertParams) target;
        // A custom view given as customView is the dialog's content view when no view is set.
        if (alertParams.view == null) {
            alertParams.view = alertParams.customView;
        }
        return alertParams;
    }

    public final AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        alert().positiveButtonText = text;
        alert().positiveButtonListener = listener;
        return this;
    }

    public final AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        alert().negativeButtonText = text;
        alert().negativeButtonListener = listener;
        return this;
    }

    public final AlertDialogBuilder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        alert().neutralButtonText = text;
        alert().neutralButtonListener = listener;
        return this;
    }

    public final AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        alert().items = items;
        alert().onClickListener = listener;
        return this;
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
