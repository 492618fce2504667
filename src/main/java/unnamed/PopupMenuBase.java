/*
 * Provides shared behaviour for popup menus. Item clicks are passed on through the menu adapter,
 * and item widths can be measured to size the popup. Anchoring, offsets, modality, width and
 * dismiss handling are left abstract for subclasses. The menu-interface hooks it implements are
 * fixed: getId returns 0, i and e return false, and l does nothing.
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

/**
 * Presents a menu as a small, simple popup anchored to another view.
 */
public abstract class PopupMenuBase implements ShowableMenu, androidx.appcompat.view.menu.j, AdapterView.OnItemClickListener
{
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		final Adapter adapter = (ListAdapter) parent.getAdapter();
		// A list with header or footer views wraps the menu adapter in a HeaderViewListAdapter, so
		// it is unwrapped here. The item itself is still looked up on the outer adapter, which
		// accounts for the header offset in position.
		final androidx.appcompat.view.menu.e menuAdapter = adapter instanceof HeaderViewListAdapter
				? (androidx.appcompat.view.menu.e) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
				: (androidx.appcompat.view.menu.e) adapter;
		menuAdapter.a.q((MenuItem) adapter.getItem(position), this ,
				this instanceof androidx.appcompat.view.menu.b ? 4 : 0);
	}

	public Rect bounds;

	/**
	 * Measures each item unconstrained and returns the widest, or maximumMeasureWidth as soon as
	 * any item reaches it. For example, widths 120, 300, 200 with a limit of 250 return 250 at the
	 * second item, and an empty adapter returns 0.
	 */
	public static int measureMaxItemWidth(final ListAdapter adapter, final Context context, final int maximumMeasureWidth)
	{
		int maxWidth = 0;

		final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int count = adapter.getCount();
		View itemView = null;
		int itemType = 0;

		FrameLayout measureParent = null;
		for(int i = 0; i < count; ++i)
		{
			int positionType = adapter.getItemViewType(i);
			// A recycled view is reused only for items of the same view type. A type change drops
			// it, so getView builds a fresh one.
			if(positionType != itemType)
			{
				itemType = positionType;
				itemView = null;
			}

			// A single throwaway FrameLayout is created lazily, only when there is at least one
			// item, and serves as the parent for every measurement.
			if(measureParent == null)
				measureParent = new FrameLayout(context);

			itemView = adapter.getView(i, itemView, measureParent);
			itemView.measure(widthMeasureSpec, heightMeasureSpec);

			int itemWidth = itemView.getMeasuredWidth();
			if(itemWidth >= maximumMeasureWidth)
			{
				// just return the max width if we've gone over the alloted space
				return maximumMeasureWidth;
			}

			if(itemWidth > maxWidth)
				maxWidth = itemWidth;
		}

		return maxWidth;
	}

	@Override
	public final void l(final Context context, final androidx.appcompat.view.menu.f menu)
	{
	}

	public abstract void setAnchorView(final View anchorView);

	public abstract void setForceShowIcon(final boolean forceShow);

	public void updateMenu(final androidx.appcompat.view.menu.f menu) { }

	public abstract void setHorizontalOffset(final int xOffset);

	public abstract void setVerticalOffset(final int yOffset);

	public abstract void setOnDismissListener(final PopupWindow.OnDismissListener onDismissListener);

	@Override
	public final int getId()
	{
		return 0;
	}

	public abstract void setModal(final boolean modal);

	public abstract void setContentWidth(final int width);

	@Override
	public final boolean i(final androidx.appcompat.view.menu.h item)
	{
		return false;
	}

	@Override
	public final boolean e(final androidx.appcompat.view.menu.h item)
	{
		return false;
	}
}
