/*
 * A Dialog that builds its whole layout in code. onCreate reads the controller's title, message,
 * list, custom view and button texts and stacks them in a vertical panel. The controller is made
 * in the constructor, so builder code can fill it before the dialog is shown. onCreate then stores
 * the views it creates (title, message and buttons) back on the controller. All three buttons
 * share controller.handler as their click listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * An alert dialog: its controller holds the title, message, content view, list and buttons, and
 * onCreate lays them out.
 */
public final class AppDialog extends Dialog {
    public final AlertDialogController controller;

    public AppDialog(Context context, int theme) {
        // The theme is resolved inside the super call because the Dialog constructor needs the
        // final theme id.
        super(context, resolveDialogTheme(context, theme));
        // getWindow() is available once the Dialog constructor has run, so the controller can be
        // built here with it.
        controller = new AlertDialogController(getContext(), this, getWindow());
    }

    /** A theme id is used as given; 0 takes the context theme's alert dialog theme. */
    public static int resolveDialogTheme(Context context, int resid) {
        // Android resource ids carry the package in their top byte, so any id with a non-zero top
        // byte is used as a theme; 0 and every other value below 0x01000000 fall back to the theme
        // attribute.
        if (((resid >>> 24) & 255) >= 1) {
            return resid;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        // If the theme lacks the attribute, value.resourceId stays 0.
        return value.resourceId;
    }

    /** The dialog handles its own window features. */
    public final AppDialog getDelegate() {
        return this;
    }

    private int dp(int value) {
        // Rounds to whole pixels: 24dp at a density of 2.75 gives 66px.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(24), dp(20), dp(24), dp(8));
        // A custom title view takes precedence over the title text; only one of the two is added.
        if (controller.customTitleView != null) {
            panel.addView(controller.customTitleView);
        } else if (controller.title != null) {
            controller.titleView = new TextView(context);
            controller.titleView.setTextSize(20f);
            controller.titleView.setText(controller.title);
            panel.addView(controller.titleView);
        }
        // The message sits in a ScrollView so long text scrolls inside the panel.
        if (controller.message != null) {
            controller.messageView = new TextView(context);
            controller.messageView.setText(controller.message);
            controller.messageView.setPadding(0, dp(12), 0, 0);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(controller.messageView);
            panel.addView(scroll);
        }
        if (controller.listView != null) {
            controller.listView.setAdapter(controller.adapter);
            // -1 means nothing is checked; setSelection also scrolls the checked row into view.
            if (controller.checkedItem > -1) {
                controller.listView.setItemChecked(controller.checkedItem, true);
                controller.listView.setSelection(controller.checkedItem);
            }
            // A height of 0 with a weight of 1 lets the list take the remaining space, so the
            // views and buttons added after it still fit.
            panel.addView(controller.listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        }
        if (controller.view != null) {
            // A view can have only one parent and addView throws otherwise, so the view is first
            // detached from any earlier parent, as happens when onCreate runs again.
            if (controller.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.view.getParent()).removeView(controller.view);
            }
            panel.addView(controller.view, new LinearLayout.LayoutParams(-1, -2));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // Adding them as neutral, negative, then positive in an end-aligned row puts the positive
        // button at the end edge.
        controller.neutralButton = addButton(buttons, controller.neutralText);
        controller.negativeButton = addButton(buttons, controller.negativeText);
        controller.positiveButton = addButton(buttons, controller.positiveText);
        panel.addView(buttons);
        setContentView(panel);
    }

    private Button addButton(LinearLayout row, CharSequence text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(controller.handler);
        // A button with null text is still created and stored on the controller, but GONE hides it
        // and it takes no space.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        row.addView(button);
        return button;
    }
}
