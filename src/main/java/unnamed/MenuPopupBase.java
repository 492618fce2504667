/*
 * Base for menu popups that handles item clicks and measures item width, leaving anchor, offsets,
 * gravity, modality, icons and dismiss listening to subclasses. A click resolves the menu adapter,
 * unwrapping a HeaderViewListAdapter if present, and forwards the chosen item to that adapter's
 * menu. The menu-presenter callbacks answer with fixed values: item expand and collapse both
 * return false, the id is 0, and initialization does nothing.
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

public abstract class MenuPopupBase implements ShowablePopup, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener {
    /**
     * Held for subclasses; this class neither reads nor writes it.
     */
    public Rect anchorBounds;

    // Returns the widest measured item view of the adapter, capped at maxWidth.
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxWidth) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = listAdapter.getCount();
        int widest = 0;
        int itemType = 0;
        FrameLayout parent = null;
        View itemView = null;
        // Item views are recycled across positions while the view type stays the same and dropped
        // when it changes; a single FrameLayout is created lazily as the parent for measuring.
        for (int position = 0; position < count; position++) {
            int viewType = listAdapter.getItemViewType(position);
            if (viewType != itemType) {
                itemView = null;
                itemType = viewType;
            }

            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = listAdapter.getView(position, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = itemView.getMeasuredWidth();
            // Stops early at the cap: with maxWidth 300 and widths 120 then 310, the result is 300
            // and later items are not measured; an empty adapter gives 0.
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }

            if (measuredWidth > widest) {
                widest = measuredWidth;
            }
        }

        return widest;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A HeaderViewListAdapter is unwrapped to reach the menu adapter, but the item is still
        // fetched from the outer adapter, so position counts header rows. The last argument is 4
        // when this popup is a b and 0 otherwise.
        Adapter adapter = (ListAdapter) parent.getAdapter();
        (adapter instanceof HeaderViewListAdapter
                ? (androidx.appcompat.view.menu.e) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                : (androidx.appcompat.view.menu.e) adapter).a
                .q((MenuItem) adapter.getItem(position), this, !(this instanceof androidx.appcompat.view.menu.b) ? 0 : 4);
    }

    @Override  // androidx.appcompat.view.menu.j
    public final boolean e(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override  // androidx.appcompat.view.menu.j
    public final int getId() {
        return 0;
    }

    @Override  // androidx.appcompat.view.menu.j
    public final boolean i(androidx.appcompat.view.menu.h item) {
        return false;
    }

    @Override  // androidx.appcompat.view.menu.j
    public final void l(Context context, androidx.appcompat.view.menu.f menu) {
    }

    public void onSetMenu(androidx.appcompat.view.menu.f f) {
        // 기본 구현(하위 클래스에서 오버라이드 가능)
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setModal(boolean modal);

    public abstract void setVerticalOffset(int offset);
}
