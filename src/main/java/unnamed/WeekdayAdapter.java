/*
 * Adapter for a row of weekday headers. Its count is the calendar's maximum DAY_OF_WEEK, and it
 * rotates day numbers so the row starts at firstDayOfWeek. Each view shows the narrow day name in
 * the view's locale, and its content description carries the long name in the default locale.
 * getView changes the shared calendar each time it runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltarel.freepik.R;

import java.util.Calendar;
import java.util.Locale;

public final class WeekdayAdapter extends BaseAdapter {

  public final Calendar calendar = CalendarUtils.getCalendar(null);
  /**
   * On a Gregorian calendar this is 7.
   */
  public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
  public final int firstDayOfWeek;

  public WeekdayAdapter() {
    firstDayOfWeek = calendar.getFirstDayOfWeek();
  }

  public WeekdayAdapter(int firstDayOfWeek) {
    this.firstDayOfWeek = firstDayOfWeek;
  }

  @Override
  public int getCount() {
    return daysInWeek;
  }

  @Override
  public Object getItem(int position) {
    // Day numbers wrap past daysInWeek. With 7 days and a first day of 2, position 0 gives 2 and
    // position 6 gives 8 - 7 = 1. Positions at or beyond the count give null.
    return position >= daysInWeek ? null : (position + firstDayOfWeek <= daysInWeek) ? (position + firstDayOfWeek) : ((position + firstDayOfWeek) - daysInWeek);
  }

  @Override
  public long getItemId(int position) {
    // Every item reports id 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = (TextView) convertView;
    // A recycled view is reused; otherwise a new one is inflated without being attached to the
    // parent.
    if (convertView == null) {
      textView =
          (TextView)
              ObjectFactory.inflateView(parent, R.layout.mtrl_calendar_day_of_week, parent, false);
    }
    int dayOfWeek = (position + firstDayOfWeek <= daysInWeek) ? (position + firstDayOfWeek) : ((position + firstDayOfWeek) - daysInWeek);
    // Setting DAY_OF_WEEK on the shared calendar makes both getDisplayName calls below return this
    // column's day.
    calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
    textView.setText(
        calendar.getDisplayName(
            Calendar.DAY_OF_WEEK, Calendar.NARROW_FORMAT, textView.getResources().getConfiguration().locale));
    textView.setContentDescription(
        String.format(
            parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
            calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
    return textView;
  }
}
