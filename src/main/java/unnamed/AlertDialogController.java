/*
 * Holds the state used to build an alert-style dialog: its title, message, icon, list settings and
 * three buttons, plus layout resource ids read once from the alert dialog style. The constructor
 * reads the styled attributes and asks the dialog's delegate for window feature 1. setButton turns
 * each click listener into a Message from a handler that holds the dialog only weakly. The static
 * helpers search a view tree for a text editor, and pick between an existing container and a
 * replacement, inflating view stubs where needed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.fennolin.app.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public final ButtonClickListener handler;
    public final Window window;
    public final AppDialog dialog;
    public final Context context;
    public final ButtonHandler dialogRef;
    public NestedScrollView scrollView;
    public Button positiveButton;
    public Message positiveMessage;
    public CharSequence positiveText;
    public Button negativeButton;
    public Message negativeMessage;
    public CharSequence negativeText;
    public Button neutralButton;
    public Message neutralMessage;
    public CharSequence neutralText;
    public View customTitleView;
    public final int layoutId;
    public final int listLayoutId;
    public final int listItemLayoutId;
    public final int multiChoiceLayoutId;
    public final int singleChoiceLayoutId;
    public CharSequence title;
    public CharSequence message;
    public ListAdapter adapter;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View view;
    public AlertController$RecycleListView listView;
    public final boolean centerButtons;
    public boolean ready;
    public int checkedItem;

    public AlertDialogController(Context context, AppDialog dialog, Window window) {
        super();
        this.ready = false;
        this.checkedItem = -1;
        this.handler = new ButtonClickListener(this, (byte) 1);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        ButtonHandler safe = new ButtonHandler();
        // The handler reaches the dialog only through a WeakReference, so messages it hands out do
        // not keep the dialog reachable.
        safe.dialog = new WeakReference<>(dialog);
        this.dialogRef = safe;
        // Attributes come from the theme's alertDialogStyle, falling back to the AlertDialog
        // style. The indexes are positions in StyleableAttrs2.ALERT_DIALOG. getResourceId returns
        // 0 for an absent attribute, so a layout id of 0 means none was set.
        TypedArray ta = context.obtainStyledAttributes(null, StyleableAttrs2.ALERT_DIALOG, R.attr.alertDialogStyle, R.style.AlertDialog);
        this.layoutId = ta.getResourceId(0, 0);
        ta.getResourceId(2, 0);
        this.listLayoutId = ta.getResourceId(4, 0);
        this.listItemLayoutId = ta.getResourceId(5, 0);
        this.multiChoiceLayoutId = ta.getResourceId(7, 0);
        this.singleChoiceLayoutId = ta.getResourceId(3, 0);
        // centerButtons is true unless the style sets it to false.
        this.centerButtons = ta.getBoolean(6, true);
        ta.getDimensionPixelSize(1, 0);
        // The TypedArray is returned to the pool here, so every read has to come before this call.
        ta.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE in the platform.
        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that checks the view itself and then each child, from the last index to
     * the first. It returns true at the first view that reports itself as a text editor. A
     * non-group view that is not an editor, or a group with no children, gives false.
     */
    public static boolean containsTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        int viewGroupChildCount = group.getChildCount();
        while (viewGroupChildCount > 0) {
            --viewGroupChildCount;
            if (AlertDialogController.containsTextEditor(group.getChildAt(viewGroupChildCount))) {
                return true;
            }
        }

        return false;
    }

    public final void setButton(int whichButton, String text, DialogInterface.OnClickListener listener) {
        // A null listener stores a null message, so the button keeps its text but has no message
        // attached.
        Message msg = listener != null ? this.dialogRef.obtainMessage(whichButton, listener) : null;
        // -3, -2 and -1 are DialogInterface.BUTTON_NEUTRAL, BUTTON_NEGATIVE and BUTTON_POSITIVE. A
        // second call for the same button replaces both its text and its message.
        switch (whichButton) {
            case -3: {
                this.neutralText = text;
                this.neutralMessage = msg;
                return;
            }
            case -2: {
                this.negativeText = text;
                this.negativeMessage = msg;
                return;
            }
            case -1: {
                this.positiveText = text;
                this.positiveMessage = msg;
                return;
            }
            default: {
                // Any other button value reaches Assertions.fail and stores nothing.
                Assertions.fail("Button does not exist");
            }
        }
    }

    /**
     * Returns oldView when present, otherwise newView. A ViewStub is inflated and the inflated
     * view is returned instead. If both are null the result is null, and a result that is not a
     * ViewGroup fails the cast with ClassCastException.
     */
    public static ViewGroup replaceView(View oldView, View newView) {
        if (oldView == null) {
            if (newView instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) newView).inflate();
            }
            return (ViewGroup) newView;
        }

        // When oldView is kept, newView is detached from its parent. For example, if oldView is a
        // stub and newView is a TextView inside a FrameLayout, the TextView is removed and the
        // stub's inflated layout is returned.
        if (newView != null) {
            ViewParent vp = newView.getParent();
            if (vp instanceof ViewGroup) {
                ((ViewGroup) vp).removeView(newView);
            }
        }

        if (oldView instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) oldView).inflate();
        }
        return (ViewGroup) oldView;
    }

}
