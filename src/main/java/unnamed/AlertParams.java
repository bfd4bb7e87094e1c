/*
 * A plain holder that the builder fills in and that is read when the dialog is made. Its only
 * logic is fetching a layout inflater from the context at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Everything an alert dialog is built from: texts, buttons, list items and listeners.
 */
public final class AlertParams extends DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public View customView;
    public Drawable icon;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public String neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    /**
     * One flag per entry of items, in the same order, for a multi-choice list.
     */
    public boolean[] checkedItems;
    public boolean isMultiChoice;
    public boolean isSingleChoice;
    /**
     * -1 means no item is checked in a single-choice list; AppDialog only checks and scrolls to
     * items above -1.
     */
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
    /**
     * Dialogs start out cancellable until a builder sets this to false.
     */
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogKeyListener onKeyListener;

    public AlertParams(Context context) {
        this.context = context;
        // The cast assumes the context supplies the layout inflater service, as Android contexts
        // do.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
