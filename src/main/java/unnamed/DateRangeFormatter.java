/*
 * Turns one or two UTC millisecond timestamps into display strings, showing a year only when it
 * differs from today's or differs between the two ends. formatRange compares the calendar years of
 * both ends and of today, then picks the month-day or year-month-day formatter for each side. A
 * range with one end missing falls back to formatSingleDate, which applies the same today's-year
 * test to a single value.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateRangeFormatter {

    // Formats a range of two UTC timestamps (milliseconds); either end may be missing.
    // - same year as each other and as today: month and day on both sides
    // - same year as each other, not today's: month and day, then year, month and day
    // - different years: year, month and day on both sides
    public static ViewPair<String, String> formatRange(Long startMillis, Long endMillis) {
        // Both ends missing yields a pair of nulls rather than throwing, so callers must handle
        // null on either side.
        if (startMillis == null && endMillis == null) {
            return new ViewPair<>(null, null);
        }
        // With only one end, that end keeps its position in the pair and is judged against today's
        // year alone, not against the absent end.
        if (startMillis == null) {
            return new ViewPair<>(null, formatSingleDate(endMillis));
        }
        if (endMillis == null) {
            return new ViewPair<>(formatSingleDate(startMillis), null);
        }

        Calendar today = CalendarUtils.getTodayCalendar();
        Calendar start = CalendarUtils.getUtcCalendar(null);
        start.setTimeInMillis(startMillis);
        Calendar end = CalendarUtils.getUtcCalendar(null);
        end.setTimeInMillis(endMillis);

        boolean sameYear = start.get(Calendar.YEAR) == end.get(Calendar.YEAR);
        if (sameYear) {
            // Checking only the start is enough, because sameYear already guarantees the end has
            // the same year.
            boolean currentYear = start.get(Calendar.YEAR) == today.get(Calendar.YEAR);
            if (currentYear) {
                String left = formatMonthDay(startMillis, Locale.getDefault());
                String right = formatMonthDay(endMillis, Locale.getDefault());
                return new ViewPair<>(left, right);
            } else {
                // The start omits its year because the end's year-month-day string already shows
                // it for both.
                String left = formatMonthDay(startMillis, Locale.getDefault());
                String right = formatYearMonthDay(endMillis, Locale.getDefault());
                return new ViewPair<>(left, right);
            }
        } else {
            String left = formatYearMonthDay(startMillis, Locale.getDefault());
            String right = formatYearMonthDay(endMillis, Locale.getDefault());
            return new ViewPair<>(left, right);
        }
    }

    public static String formatSingleDate(long millis) {
        Calendar today = CalendarUtils.getTodayCalendar();
        Calendar date = CalendarUtils.getUtcCalendar(null);
        date.setTimeInMillis(millis);

        boolean currentYear = today.get(Calendar.YEAR) == date.get(Calendar.YEAR);
        if (currentYear) {
            return formatMonthDay(millis, Locale.getDefault());
        } else {
            return formatYearMonthDay(millis, Locale.getDefault());
        }
    }

    public static String formatMonthDay(long millis, Locale locale) {
        return CalendarUtils.getDateFormat("MMMd", locale).format(new Date(millis));
    }

    public static String formatYearMonthDay(long millis, Locale locale) {
        return CalendarUtils.getDateFormat("yMMMd", locale).format(new Date(millis));
    }
}
