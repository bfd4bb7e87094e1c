/*
 * Plain mutable holder; any field left unset stays null.
 */
package unnamed;

import android.view.View;

/**
 * The texts and content view a dialog is built from.
 */
public class DialogParams {
    public CharSequence title;
    public String message;
    public View view;
}
