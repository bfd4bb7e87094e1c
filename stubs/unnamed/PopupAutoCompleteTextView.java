// Stand-in for Material's MaterialAutoCompleteTextView: only the members this project calls.
package unnamed;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class PopupAutoCompleteTextView extends AutoCompleteTextView {
    public ListPopup listPopup;

    public PopupAutoCompleteTextView(Context context) {
        super(context);
    }

    /** Shows item as the text, without filtering again. */
    public void showSelectedItem(Object item) {
        setText(convertSelectionToString(item), false);
    }
}
