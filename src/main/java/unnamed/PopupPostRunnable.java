/*
 * Runnable posted for a popup; mode 0 hides the list selection and relayouts, and any other mode
 * may show the popup again.
 */
package unnamed;

public final class PopupPostRunnable implements Runnable {
    public final PopupController host;
    public final byte mode;

    public PopupPostRunnable(PopupController host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        PopupController host = this.host;
        switch (mode) {
            case 0:
                ListPopup listPopup = host.listPopup;
                if (listPopup != null) {
                    listPopup.setListSelectionHidden(true);
                    listPopup.requestLayout();
                    break;
                }
                break;
            default:
                ListPopup listPopup2 = host.listPopup;
                // Reshows only when the list is attached, has more items than visible children,
                // and shows at most maxItems children. For example, 20 items with 8 children and
                // maxItems 10 reshow; with 12 children they do not.
                if (!(listPopup2 == null || !listPopup2.isAttachedToWindow() || listPopup2.getCount() <= listPopup2.getChildCount() || listPopup2.getChildCount() > host.maxItems)) {
                    host.popupWindow.setInputMethodMode(2);
                    host.show();
                    break;
                }
        }
    }
}
