/*
 * Serves as a single global-layout listener for four popup kinds, with kind choosing how target is
 * cast and handled. Kind 0 updates a spinner's popup layout while that popup is hidden and then
 * unregisters itself, so it acts once. The other kinds do not remove themselves here; on each
 * layout pass they dismiss their popup when the anchor is gone or not visible, and otherwise show
 * it again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which kind of popup the target is.
    public final byte kind;
    public final Object target;

    public GlobalLayoutDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                PopupSpinner popupSpinner = (PopupSpinner) obj;
                // The layout is updated only while the internal popup is hidden, but the listener
                // is removed either way when the observer is available.
                if (!popupSpinner.getInternalPopup().isShowing()) {
                    popupSpinner.popup.updateLayout(popupSpinner.getTextDirection(), popupSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = popupSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                PopupWindowHelper popupWindowHelper = (PopupWindowHelper) obj;
                View view = popupWindowHelper.anchorView;
                // getGlobalVisibleRect also fills visibleRect; it returns false when the anchor is
                // entirely clipped or hidden, which dismisses the popup just like a detached
                // anchor.
                if (!view.isAttachedToWindow() || !view.getGlobalVisibleRect(popupWindowHelper.visibleRect)) {
                    popupWindowHelper.dismiss();
                    return;
                }
                popupWindowHelper.show();
                popupWindowHelper.updateLayout();
                return;
            case 2:
                SubMenuItem subMenuItem = (SubMenuItem) obj;
                ArrayList list = subMenuItem.rows;
                if (subMenuItem.isShowing()) {
                    int size = list.size();
                    // With no rows, or when the first row's item is modal, nothing happens;
                    // modality is judged by the first row alone.
                    if (size <= 0 || ((RowBinding) list.get(0)).item.modal) {
                        return;
                    }
                    View view2 = subMenuItem.anchorView;
                    if (view2 == null || !view2.isShown()) {
                        subMenuItem.dismiss();
                        return;
                    }
                    for (int i = 0; i < size; i++) {
                        ((RowBinding) list.get(i)).item.show();
                    }
                    return;
                }
                return;
            // Any kind other than 0, 1 or 2 lands here, so the target must then be a
            // ListPopupHelper or the cast throws.
            default:
                ListPopupHelper listPopupHelper = (ListPopupHelper) obj;
                PopupList popupList = listPopupHelper.popupList;
                if (!listPopupHelper.isShowing() || popupList.modal) {
                    return;
                }
                View view3 = listPopupHelper.anchorView;
                if (view3 == null || !view3.isShown()) {
                    listPopupHelper.dismiss();
                    return;
                }
                popupList.show();
                return;
        }
    }
}
