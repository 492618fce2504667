/*
 * RecyclerView decoration that paints a band behind each complete date range held by the material
 * calendar, row by row under the grid's items. It draws only when the adapter is a YearListAdapter
 * and the layout is a GridLayoutManager, and it skips ranges that lack either end. Two Calendar
 * fields are reused for every range, so no calendar is allocated per draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

public final class DateRangeDecoration extends RecyclerView.ItemDecoration
{
	/**
	 * Scratch calendars that are overwritten through setTimeInMillis for each range in onDraw.
	 */
	public final Calendar startCalendar = CalendarUtils.newCalendar(null);
	public final Calendar endCalendar = CalendarUtils.newCalendar(null);
	public final com.google.android.material.datepicker.e materialCalendar;
	
	
	public DateRangeDecoration(com.google.android.material.datepicker.e materialCalendar)
	{
		super();
		
		this.materialCalendar = materialCalendar;
	}
	
	
	@Override
	public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
	{
		RecyclerView.Adapter adapter = parent.getAdapter();
		
		if (!(adapter instanceof YearListAdapter) || !(parent.getLayoutManager() instanceof GridLayoutManager))
		{
			return;
		}
		
		YearListAdapter calendarAdapter = (YearListAdapter) adapter;
		GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
		com.google.android.material.datepicker.e materialCalendar = this.materialCalendar;
		
		for (DatePair range : (ArrayList<DatePair>) materialCalendar.c.J0())
		{
			Object start = range.first;
			Object end = range.second;
			
			if (start == null || end == null)
			{
				continue;
			}
			
			// Get start
			Calendar startCal = this.startCalendar;
			long startTime = (Long) start;
			startCal.setTimeInMillis(startTime);
			
			// Get end
			long endTime = (Long) end;
			Calendar endCal = this.endCalendar;
			endCal.setTimeInMillis(endTime);
			
			// Get first and last date items
			int startDay   = startCal.get(1) - calendarAdapter.calendar.d.a.c;
			int endDay     = endCal.get(1)   - calendarAdapter.calendar.d.a.c;
			View startView = layoutManager.s(startDay);
			View endView   = layoutManager.s(endDay);
			
			// Get each view in the row
			int spanCount = layoutManager.F;
			// Rows come from integer division by the span count, so positions 5 and 13 with 4
			// spans paint rows 1 through 3.
			int firstRow  = startDay / spanCount;
			int lastRow   = endDay   / spanCount;
			
			for (int row = firstRow; row <= lastRow; row++)
			{
				View firstView = layoutManager.s(layoutManager.F * row);
				
				// A row whose first view is null is skipped; otherwise the band is inset from that
				// view's top and bottom by the style's insets.
				if (firstView != null)
				{
					// Calculate the row top and bottom
					int rowTopMargin = ((DayItemStyle) materialCalendar.h_3.d).insets.top;
					int rowTop = firstView.getTop() + rowTopMargin;
					int rowBottomMargin = ((DayItemStyle) materialCalendar.h_3.d).insets.bottom;
					int rowBottom = firstView.getBottom() - rowBottomMargin;
					
					// Calculate the start of the highlight
					int startOfGradient = 0;
					// Only the first row starts at the start view's horizontal center and only the
					// last row ends at the end view's center; middle rows, and any end whose view
					// is null, run from 0 to the parent width.
					if (row == firstRow)
					{
						if (startView != null)
						{
							int startMargin = startView.getLeft();
							startOfGradient = startMargin + startView.getWidth() / 2;
						}
					}
					
					// Calculate the end of the highlight
					int endOfGradient = parent.getWidth();
					if (row == lastRow)
					{
						if (endView != null)
						{
							int endMargin = endView.getLeft();
							endOfGradient = endMargin + endView.getWidth() / 2;
						}
					}
				
					// Draw row
					canvas.drawRect(
							startOfGradient,
							rowTop,
							endOfGradient,
							rowBottom,
							(Paint) materialCalendar.h_3.h
					);
				}
			}
		}
	}
}
