/*
 * Child-attach listener for ViewPager2 pages: b ignores the page, while c accepts only pages whose
 * width and height are both -1 (match_parent) and otherwise passes an error message to
 * ContinuationErrors.illegalState.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PageSizeValidator implements RecyclerView.OnChildAttachStateChangeListener
{
	@Override
	public final void b(View page)
	{
		// does nothing
	}
	
	@Override
	public final void c(View page)
	{
		RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) page.getLayoutParams();
		
		if ((layoutParams.width == -1) && (layoutParams.height == -1))
		{
			return;
		}
		
		ContinuationErrors.illegalState("Pages must fill the whole ViewPager2 (use match_parent)");
	}
}
