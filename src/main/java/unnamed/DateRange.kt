package unnamed

/** The creation-date filter of the creations lists: any date, today, the last 7 days or a custom span. */
sealed class DateRange {
    data object All : DateRange()
    data object Today : DateRange()
    data object Last7Days : DateRange()

    /** From [start] to [end], both epoch milliseconds (read as UTC dates). */
    data class Custom(val start: Long, val end: Long) : DateRange()
}
