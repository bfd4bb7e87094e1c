/*
 * Abstract base for a popup that presents a menu. Subclasses supply placement and behaviour
 * through the abstract setters. This class answers the presenter callbacks with no-ops or false,
 * sends list item clicks to the menu's builder, and offers a static width measurement over a list
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements DismissablePopup, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect bounds;

    public abstract void setAnchorView(View view);

    public abstract void setModal(boolean z);

    public abstract void setHorizontalOffset(int i);

    public abstract void setListItemHeight(int i);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean z);

    public abstract void setVerticalOffset(int i);

    @Override
    public final void attachContext(Context context, MenuDelegate menuDelegate) {
    }

    public void onAttach(MenuDelegate menuDelegate) {
    }

    /**
     * Both handlers return false, so neither claims the menu event.
     */
    @Override
    public final boolean handleFirst(MenuBuilder menuBuilder) {
        return false;
    }

    @Override
    public final boolean handleSecond(MenuBuilder menuBuilder) {
        return false;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The item comes from the adapter the list actually holds, so header rows shift positions
        // correctly; the builder comes from the wrapped MenuAdapter. The flag passed is 4 for a
        // SubMenuItem and 0 otherwise.
        MenuAdapter menuAdapter;
        Adapter listAdapter = (ListAdapter) adapterView.getAdapter();
        if (listAdapter instanceof HeaderViewListAdapter) {
            menuAdapter = (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) listAdapter;
        }
        menuAdapter.menuBuilder.performItemAction((MenuItem) listAdapter.getItem(i), this, !(this instanceof SubMenuItem) ? 0 : 4);
    }

    /**
     * Measures every item with unspecified width and height and returns the widest, or returns
     * maxWidth as soon as one item reaches it. One FrameLayout serves as the parent. The previous
     * view is passed back as convertView only while the view type stays the same. Example: widths
     * 120, 80 and 200 with maxWidth 150 return 150 at the third item; with maxWidth 300 they
     * return 200.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxWidth) {
        View reusableView;
        View convertView = null;
        int widest = 0;
        FrameLayout frameLayout = null;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int position = 0;
        int lastViewType = 0;
        while (position < count) {
            int itemViewType = listAdapter.getItemViewType(position);
            if (itemViewType != lastViewType) {
                convertView = null;
            }
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            View itemView = listAdapter.getView(position, convertView, frameLayout);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = itemView.getMeasuredWidth();
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth <= widest) {
                reusableView = itemView;
                measuredWidth = widest;
            } else {
                reusableView = itemView;
            }
            position++;
            lastViewType = itemViewType;
            widest = measuredWidth;
            convertView = reusableView;
        }
        return widest;
    }
}
