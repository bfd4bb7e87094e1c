/*
 * Handles item clicks in two kinds of popup list, chosen by the type byte. For a spinner popup, it
 * selects the item, forwards the click and dismisses. For an auto-complete field, it shows the
 * chosen item in the field, reports the click to the field's own listener and dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Type 0 handles clicks in a spinner's dropdown popup; any other type handles
 * clicks in an auto-complete text view's list popup.
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final byte type;
    public final Object target;

    public PopupItemClickListener(Object object, byte methodId) {
        this.type = methodId;
        this.target = object;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View selectedView, int position, long id) {
        byte methodId = this.type;
        Object object = this.target;
        switch (methodId) {
            case 0: {
                SpinnerDropdownPopup dialogPopup = (SpinnerDropdownPopup)object;
                AdapterView<?> listView = dialogPopup.spinner;
                // The selection is set first, so a listener triggered by performItemClick already
                // sees the new position.
                listView.setSelection(position);
                Object listenerObj = listView.getOnItemClickListener();
                // performItemClick runs only when the spinner has a click listener, and it passes
                // the adapter's id for that position.
                if (listenerObj != null) {
                    listView.performItemClick(selectedView, position, dialogPopup.adapter.getItemId(position));
                }
                // The popup is dismissed even when no listener is registered.
                dialogPopup.dismiss();
                return;
            }
            default: {
                Object selectedItem;
                PopupAutoCompleteTextView autoCompleteTextView = (PopupAutoCompleteTextView)object;
                ListPopup popup = autoCompleteTextView.listPopup;
                // A negative position means no row was clicked. The item then comes from the
                // popup's current selection if the popup is showing, or is null otherwise.
                if (position < 0) {
                    selectedItem = popup.popupWindow.isShowing() ? popup.dropDownList.getSelectedItem() : null;
                } else {
                    selectedItem = autoCompleteTextView.getAdapter().getItem(position);
                }
                autoCompleteTextView.showSelectedItem(selectedItem);
                AdapterView.OnItemClickListener onItemClickListener = autoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // Without a clicked view or position, report the popup's current selection instead.
                    if (selectedView == null || position < 0) {
                        View view = null;
                        selectedView = popup.popupWindow.isShowing() ? popup.dropDownList.getSelectedView() : view;
                        position = popup.popupWindow.isShowing() ? popup.dropDownList.getSelectedItemPosition() : -1;
                        // When the popup is hidden, the reported values are a null view, position
                        // -1 and id Long.MIN_VALUE.
                        id = popup.popupWindow.isShowing() ? popup.dropDownList.getSelectedItemId() : Long.MIN_VALUE;
                    }
                    // The click is reported against the popup's list, not against the text field.
                    onItemClickListener.onItemClick(popup.dropDownList, selectedView, position, id);
                }
                // The popup is dismissed whether or not a listener ran.
                popup.dismiss();
            }
        }
    }
}
