/*
 * Fills a grid of year cells for a date picker calendar. Position i shows the range's first year
 * plus i, gets an accessibility description, a style for selected, current or plain year, and a
 * click listener carrying that year. The count and start year are read from calendar.d on each
 * call, and the styles and selected dates from the calendar's other fields, so changes there show
 * only when cells are rebound.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

public final class YearGridAdapter extends RecyclerView.f {
    public final com.google.android.material.datepicker.e<?> a;

    public static final class ViewHolder extends RecyclerView.e0 {
        public final TextView a;

        public ViewHolder(TextView textView) {
            super(textView);
            this.a = textView;
        }
    }

    public YearGridAdapter(com.google.android.material.datepicker.e<?> calendar) {
        this.a = calendar;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.f
    public final int getItemCount() {
        // One cell per year in the range, read from f each time it is asked.
        return this.a.d.f;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.f
    public final void onBindViewHolder(RecyclerView.e0 viewHolder, int i) {
        String format;
        YearGridAdapter.ViewHolder holder = (YearGridAdapter.ViewHolder) viewHolder;
        com.google.android.material.datepicker.e<?> calendar = this.a;
        // If the first year c is Y, position 3 shows Y + 3.
        int year = calendar.d.a.c + i;
        holder.a.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(year)));
        TextView textView = holder.a;
        Context context = textView.getContext();
        // Field 1 is Calendar.YEAR, compared with the current date from UtcDates.d().
        if (UtcDates.d().get(1) == year) {
            format = String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(year));
        } else {
            format = String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(year));
        }
        textView.setContentDescription(format);
        CalendarStyle calendarStyle = calendar.h_3;
        Calendar today = UtcDates.d();
        // Starts with style f for the current year and d for any other.
        CalendarItemStyle itemStyle = (CalendarItemStyle) (today.get(1) == year ? calendarStyle.f : calendarStyle.d);
        Iterator<Long> it = ((ArrayList<Long>) calendar.c.z1()).iterator();
        // Any selected date that falls in this year switches to style e, so a selected year
        // outranks the current one; the today calendar is reused as scratch for each date.
        while (it.hasNext()) {
            today.setTimeInMillis(it.next().longValue());
            if (today.get(1) == year) {
                itemStyle = (CalendarItemStyle) calendarStyle.e;
            }
        }
        itemStyle.styleItem(textView);
        // Only the first bind wraps the foreground; a recycled view already holding a
        // FocusRingDrawable keeps the ring shape and inset set at that time.
        if (!(textView.getForeground() instanceof FocusRingDrawable)) {
            Drawable wrap = FocusRingDrawable.wrap(textView.getContext(), textView.getForeground());
            if (wrap instanceof FocusRingDrawable) {
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) wrap;
                focusRingDrawable.setFocusRingShapeAppearance(itemStyle.f);
                focusRingDrawable.setFocusRingInset(itemStyle.a.top);
                textView.setForeground(focusRingDrawable);
            }
        }
        // Selected state follows the chosen style and is true only for style e.
        textView.setSelected(itemStyle == (CalendarItemStyle) calendarStyle.e);
        textView.setOnClickListener(new com.google.android.material.datepicker.l(this, year));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.f
    public final RecyclerView.e0 onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new YearGridAdapter.ViewHolder((TextView) ObjectFactory.inflateView(viewGroup, R.layout.mtrl_calendar_year, viewGroup, false));
    }
}
